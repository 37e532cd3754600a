package com.evnoto.billing;

import k4.h_2;
import o4.d_2;
import p4.a_2;
import q4.c_2;

// Continuation of AppViewModel.trackRequest.
public final class TrackRequestContinuation extends c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AppViewModel this$0;

    public TrackRequestContinuation(AppViewModel appViewModel, d_2 completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // q4.a_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells trackRequest this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object a = this.this$0.trackRequest(null, null, this);
        // The suspension marker returns unchanged; any other result is wrapped first.
        return a == a_2.COROUTINE_SUSPENDED ? a : new h_2(a);
    }
}
