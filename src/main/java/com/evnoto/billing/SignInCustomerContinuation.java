package com.evnoto.billing;

import o4.d_2;
import q4.c_2;

// Continuation of AppViewModel.signInCustomer.
public final class SignInCustomerContinuation extends c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AppViewModel this$0;

    public SignInCustomerContinuation(AppViewModel appViewModel, d_2 completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // q4.a_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells signInCustomer this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInCustomer(null, null, this);
    }
}
