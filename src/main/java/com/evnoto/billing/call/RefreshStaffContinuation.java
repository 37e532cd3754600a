package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStaffContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final CallManager owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The high bit makes refreshStaff treat this call as a resume and continue from the
        // recorded label.
        return this.owner.refreshStaff(this);
    }

    public RefreshStaffContinuation(CallManager callManager, Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }
}
