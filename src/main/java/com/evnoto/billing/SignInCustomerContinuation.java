/*
 * Carries AppViewModel.signInCustomer across a suspension. label marks the resume point and result
 * the value delivered on resume. L$0 and L$1 are storage slots, and this$0 is the view model to
 * re-enter. Each resume calls signInCustomer again with this object and returns its result
 * unchanged, including the suspension marker.
 */
package com.evnoto.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of AppViewModel.signInCustomer.
public final class SignInCustomerContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AppViewModel this$0;

    public SignInCustomerContinuation(AppViewModel appViewModel, Continuation completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells signInCustomer this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInCustomer(null, null, this);
    }
}
