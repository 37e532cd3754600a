package com.evnoto.billing;

import com.evnoto.billing.data.LiveEvent;
import j5.j_2;
import k4.m_2;
import o4.d_2;
import p4.a_2;

// Hands each live event to the view model.
public final class LiveEventCollector implements j_2 {
    final AppViewModel viewModel;

    public LiveEventCollector(AppViewModel appViewModel) {
        this.viewModel = appViewModel;
    }

    @Override // j5.j_2
    public final Object emit(Object obj, d_2 continuation) {
        LiveEvent liveEvent = (LiveEvent) obj;
        Object result = AppViewModel.handleLiveEvent(this.viewModel, liveEvent, continuation);
        // The suspension marker is passed up unchanged so the flow waits; otherwise a fixed
        // completion value returns.
        return result == a_2.COROUTINE_SUSPENDED ? result : m_2.a;
    }
}
