/*
 * Flow collector that casts each emitted value to LiveEvent and passes it to
 * AppViewModel.handleLiveEvent with the caller's continuation.
 */
package com.evnoto.billing;

import com.evnoto.billing.data.LiveEvent;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Hands each live event to the view model.
public final class LiveEventCollector implements FlowCollector<Object> {
    final AppViewModel viewModel;

    public LiveEventCollector(AppViewModel appViewModel) {
        this.viewModel = appViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LiveEvent liveEvent = (LiveEvent) obj;
        Object result = this.viewModel.handleLiveEvent(liveEvent, continuation);
        // The suspension marker must be returned unchanged so the coroutine can resume later; any
        // finished result is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
