/*
 * Holds the paused state of StaffViewModel.loadPlansForArea between suspensions, with spilled0,
 * spilled1, label and result kept across resumptions.
 */
package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.loadPlansForArea. */
public final class LoadPlansForAreaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilled0;
    Object spilled1;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public LoadPlansForAreaContinuation(StaffViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the resumed value is stored, the sign bit of label is set, and loadPlansForArea is
        // re-entered with a null area and this object.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadPlansForArea(null, this);
    }
}
