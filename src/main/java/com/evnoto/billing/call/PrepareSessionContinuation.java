package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareSessionContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // prepareSession is static and takes the owner first. The high bit on label makes it
        // ignore the null argument.
        return CallController.prepareSession(this.owner, null, this);
    }

    public PrepareSessionContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
