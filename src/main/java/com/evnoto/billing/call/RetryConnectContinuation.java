package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryConnectContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The high bit signals a resume, so retryConnect reads its two saved locals instead of the
        // null argument.
        return this.owner.retryConnect(null, this);
    }

    public RetryConnectContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
