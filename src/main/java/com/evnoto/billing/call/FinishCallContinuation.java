package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishCallContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // No spill fields are kept. The high bit makes finishCall ignore all four null arguments.
        return this.owner.finishCall(null, null, null, null, this);
    }

    public FinishCallContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
