/*
 * Keeps handleLiveEvent's place between suspensions: label records where to continue, and result
 * receives the value the awaited call resumed with. On resume, invokeSuspend stores that value and
 * calls handleLiveEvent again with a null first argument and this object. On a resume the method
 * therefore takes its state from this continuation, not from that argument.
 */
package com.evnoto.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of AppViewModel.handleLiveEvent.
public final class HandleLiveEventContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AppViewModel this$0;

    public HandleLiveEventContinuation(AppViewModel appViewModel, Continuation completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells handleLiveEvent this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleLiveEvent(null, this);
    }
}
