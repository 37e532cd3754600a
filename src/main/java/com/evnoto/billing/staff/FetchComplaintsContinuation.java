/*
 * Holds the paused state of StaffViewModel.fetchComplaints between suspensions, with only label
 * and result kept and no spilled fields.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.fetchComplaints. */
public final class FetchComplaintsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final StaffViewModel viewModel;

    public FetchComplaintsContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the resumed value is stored, the sign bit of label is set, and fetchComplaints is
        // re-entered with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchComplaints(null, this);
    }
}
