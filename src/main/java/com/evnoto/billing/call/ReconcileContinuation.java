package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconcileContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CallManager owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // No spill fields exist, so nothing is saved across suspension. The high bit makes
        // reconcile ignore its null arguments.
        return this.owner.reconcile(null, null, null, this);
    }

    public ReconcileContinuation(CallManager callManager, Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }
}
