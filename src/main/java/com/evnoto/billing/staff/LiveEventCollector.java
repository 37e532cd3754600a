/*
 * Flow collector that maps each live event's type to reloads on StaffViewModel. Complaint events
 * reload complaints, payment events reload calls and today's figures, and answered or ended calls
 * launch a refresh; any other type does nothing.
 */
package com.evnoto.billing.staff;

import com.evnoto.billing.data.LiveEvent;
import kotlin.jvm.internal.Intrinsics;

/** Reloads the affected lists when a live event arrives. */
public final class LiveEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    final StaffViewModel viewModel;

    public LiveEventCollector(StaffViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation dVar) {
        LiveEvent liveEvent = (LiveEvent) value;
        // With ignoreCase false, prefix matching is case-sensitive, so "complaint.x" matches and
        // "Complaint.x" does not.
        if (kotlin.text.StringsKt.startsWith(liveEvent.getType(), "complaint.", false)) {
            viewModel.loadComplaints();
        } else if (kotlin.text.StringsKt.startsWith(liveEvent.getType(), "payment.", false)) {
            viewModel.loadCalls();
            viewModel.loadToday();
        } else if (Intrinsics.areEqual(liveEvent.getType(), "call.ended") || Intrinsics.areEqual(liveEvent.getType(), "call.answered")) {
            // The refresh is launched in the view model's scope rather than awaited, so emit
            // returns Unit at once.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshOnCallEvent(viewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
