package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateOfferContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    Object spill3;
    /**
     * Five spill slots carry createOffer's locals across its suspension points.
     */
    Object spill4;
    int label;
    Object result;
    final CallController owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The high bit marks a resume, so createOffer ignores its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createOffer(null, null, this);
    }

    public CreateOfferContinuation(CallController callController, Continuation continuation) {
        super(continuation);
        this.owner = callController;
    }
}
