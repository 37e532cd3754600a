package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectedChangeContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ConnectedCollector owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The high bit tells handleConnectedChange it is resuming, so it ignores the false
        // argument and continues from the recorded label.
        return this.owner.handleConnectedChange(false, this);
    }

    public ConnectedChangeContinuation(ConnectedCollector connectedCollector, Continuation continuation) {
        super(continuation);
        this.owner = connectedCollector;
    }
}
