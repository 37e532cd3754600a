/*
 * Holds the paused state of StaffViewModel.fetchCustomer between suspensions, with only label and
 * result kept and no spilled fields.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.fetchCustomer. */
public final class FetchCustomerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final StaffViewModel viewModel;

    public FetchCustomerContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the resumed value is stored, the sign bit of label is set, and fetchCustomer is
        // re-entered with a null id and this object.
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchCustomer((String) null, this);
    }
}
