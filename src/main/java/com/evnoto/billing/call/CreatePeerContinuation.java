package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePeerContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this as a resume, so createPeer restores its state from the spill
        // fields and ignores its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPeer(null, null, this);
    }

    public CreatePeerContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
