/*
 * Holds the paused state of StaffViewModel.createCustomer between suspensions, with spilled0,
 * label and result kept across resumptions.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.createCustomer. */
public final class CreateCustomerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilled0;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public CreateCustomerContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the resumed value is stored, label gets its sign bit set, and createCustomer is
        // re-entered with a null map and this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return viewModel.createCustomer((java.util.Map<String, Object>) null, this);
    }
}
