/*
 * Carries SpeedTestCollector.recordState across a suspension. label marks where the method paused
 * and result takes the value it is resumed with. L$0 and L$1 are storage slots for the method.
 * Each resume stores the value, flags label and calls recordState again with this same object,
 * returning whatever that call returns.
 */
package com.evnoto.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of SpeedTestCollector.recordState.
public final class RecordStateContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SpeedTestCollector this$0;

    public RecordStateContinuation(SpeedTestCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells recordState this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Arguments go in as null; the saved state is used instead.
        return this.this$0.recordState(null, this);
    }
}
