package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyAnswerContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // With the high bit set on label, applyAnswer resumes from saved state, and its three null
        // arguments are ignored.
        return this.owner.applyAnswer(null, null, null, this);
    }

    public ApplyAnswerContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
