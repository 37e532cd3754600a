/*
 * Holds the paused state of StaffViewModel.collectCash between suspensions, with spilled0, label
 * and result carried across resumptions.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.collectCash. */
public final class CollectCashContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilled0;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public CollectCashContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the resumed value is saved, the sign bit of label is set, and collectCash is
        // re-entered with this object and with null and zero for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return viewModel.collectCash(null, 0.0, (String) null, this);
    }
}
