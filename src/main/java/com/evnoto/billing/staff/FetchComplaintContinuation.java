package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.fetchComplaint. */
public final class FetchComplaintContinuation extends q4.c_2 {
    Object spilled0;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public FetchComplaintContinuation(StaffViewModel viewModel, o4.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchComplaint((String) null, this);
    }
}
