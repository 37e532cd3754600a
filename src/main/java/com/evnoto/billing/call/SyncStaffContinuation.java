package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStaffContinuation extends ContinuationImpl {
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
        // syncStaff is static, so the owner is passed explicitly. The null event is ignored on
        // resume.
        return CallManager.syncStaff(this.owner, null, this);
    }

    public SyncStaffContinuation(CallManager callManager, Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }
}
