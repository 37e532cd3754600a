package com.evnoto.billing;

import o4.d_2;
import q4.c_2;

// Continuation of AppViewModel.handleLiveEvent.
public final class HandleLiveEventContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final AppViewModel this$0;

    public HandleLiveEventContinuation(AppViewModel appViewModel, d_2 completion) {
        super(completion);
        this.this$0 = appViewModel;
    }

    @Override // q4.a_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells handleLiveEvent this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleLiveEvent(null, this);
    }
}
