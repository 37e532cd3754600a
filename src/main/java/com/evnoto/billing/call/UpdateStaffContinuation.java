package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateStaffContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    boolean flag;
    int label;
    Object result;
    final CallManager owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The high bit tells updateStaff it is being resumed, so it ignores the null and false
        // arguments and reads this state instead.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateStaff(null, false, this);
    }

    public UpdateStaffContinuation(CallManager callManager, Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }
}
