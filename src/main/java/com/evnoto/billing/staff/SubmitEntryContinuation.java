package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.submitEntry. */
public final class SubmitEntryContinuation extends q4.c_2 {
    Object spilled0;
    Object spilled1;
    Object spilled2;
    int label;
    Object result;
    final StaffViewModel viewModel;

    public SubmitEntryContinuation(StaffViewModel viewModel, o4.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label gets its sign bit set (1 becomes -2147483647); submitEntry then receives this
        // object as its last argument.
        this.label |= Integer.MIN_VALUE;
        return viewModel.submitEntry((String) null, (String) null, 0, this);
    }
}
