/*
 * Holds the paused state of StaffViewModel.updateComplaint between suspensions, with spilled0,
 * spilled1, label and result kept across resumptions.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.updateComplaint. */
public final class UpdateComplaintContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilled0;
    Object spilled1;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public UpdateComplaintContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the resumed value is stored, the sign bit of label is set, and updateComplaint is
        // re-entered with three null strings and this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return viewModel.updateComplaint((String) null, (String) null, (String) null, this);
    }
}
