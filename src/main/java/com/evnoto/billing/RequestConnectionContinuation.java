/*
 * Carries AppViewModel.requestConnection across a suspension. label marks the resume point, result
 * holds the value delivered on resume, L$0 and L$1 are storage slots, and this$0 is the view model
 * to re-enter. Each resume calls requestConnection again with this object. If that call finishes
 * instead of suspending again, its value is handed on wrapped in BoxedResult.
 */
package com.evnoto.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of AppViewModel.requestConnection.
public final class RequestConnectionContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AppViewModel this$0;

    public RequestConnectionContinuation(AppViewModel appViewModel, Continuation completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells requestConnection this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object a = this.this$0.requestConnection(null, this);
        // The suspension marker returns unchanged; any other result is wrapped first.
        return a == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? a : new BoxedResult(a);
    }
}
