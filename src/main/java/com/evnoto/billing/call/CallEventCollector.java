package com.evnoto.billing.call;

import com.evnoto.billing.data.LiveEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallEventCollector implements FlowCollector {
    public static final CallEventCollector INSTANCE = new CallEventCollector();

    public final Object emit(Object value, Continuation continuation) {
        // Every value must be a LiveEvent, or the cast throws. A suspension marker is passed up so
        // collection waits for handling to finish.
        Object handleEvent = CallController.handleEvent(CallController.INSTANCE, (LiveEvent) value, continuation);
        if (handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleEvent;
        }
        return Unit.INSTANCE;
    }
}
