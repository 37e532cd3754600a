package com.evnoto.billing;

import o4.d_2;
import q4.c_2;

// Continuation of SpeedTestCollector.recordState.
public final class RecordStateContinuation extends c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SpeedTestCollector this$0;

    public RecordStateContinuation(SpeedTestCollector collector, d_2 completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override // q4.a_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells recordState this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Arguments go in as null; the saved state is used instead.
        return this.this$0.recordState(null, this);
    }
}
