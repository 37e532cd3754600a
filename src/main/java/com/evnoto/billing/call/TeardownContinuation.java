package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TeardownContinuation extends ContinuationImpl {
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
        // The high bit marks a resume, so teardown restores its locals from the three spill slots,
        // not from the null arguments.
        return this.owner.teardown(null, null, this);
    }

    public TeardownContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
