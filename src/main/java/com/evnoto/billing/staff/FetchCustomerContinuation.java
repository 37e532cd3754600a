package com.evnoto.billing.staff;

/** Suspended state of StaffViewModel.fetchCustomer. */
public final class FetchCustomerContinuation extends q4.c_2 {
    int label;
    Object result;
    final StaffViewModel viewModel;

    public FetchCustomerContinuation(StaffViewModel viewModel, o4.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label is ORed with the sign bit (2 becomes -2147483646) before fetchCustomer is called
        // with this.
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchCustomer((String) null, this);
    }
}
