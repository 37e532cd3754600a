package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStaffContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final CallManager owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Setting the high bit makes loadStaff resume from this frame and ignore its null
        // argument.
        return this.owner.loadStaff(null, this);
    }

    public LoadStaffContinuation(CallManager callManager, Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }
}
