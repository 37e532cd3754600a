package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NegotiateContinuation extends ContinuationImpl {
    /**
     * Five slots keep negotiate's locals across suspensions.
     */
    Object spill0;
    Object spill1;
    Object spill2;
    Object spill3;
    Object spill4;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The high bit flags a resume, so negotiate ignores its four null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.negotiate(null, null, null, null, this);
    }

    public NegotiateContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
