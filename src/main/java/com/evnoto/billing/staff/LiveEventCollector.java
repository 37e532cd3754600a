package com.evnoto.billing.staff;

import com.evnoto.billing.data.LiveEvent;

/** Reloads the affected lists when a live event arrives. */
public final class LiveEventCollector implements j5.j_2 {
    final StaffViewModel viewModel;

    public LiveEventCollector(StaffViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, o4.d_2 dVar) {
        // The cast requires every emitted value to be a LiveEvent.
        LiveEvent liveEvent = (LiveEvent) value;
        // Tests run in order and only the first match acts; unmatched types do nothing.
        if (f5.k_2.f2(liveEvent.getType(), "complaint.", false)) {
            viewModel.loadComplaints();
        } else if (f5.k_2.f2(liveEvent.getType(), "payment.", false)) {
            viewModel.loadCalls();
            viewModel.loadToday();
        } else if (z3.a_2.B(liveEvent.getType(), "call.ended") || z3.a_2.B(liveEvent.getType(), "call.answered")) {
            d4.o_2.C0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new RefreshOnCallEvent(viewModel, null), 3);
        }
        return k4.m_2.a;
    }
}
