package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectIceContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The high bit on label makes collectIce continue from its saved label and spill slot.
        return this.owner.collectIce(this);
    }

    public CollectIceContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
