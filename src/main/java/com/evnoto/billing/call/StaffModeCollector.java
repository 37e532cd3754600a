package com.evnoto.billing.call;

import com.evnoto.billing.data.LiveEvent;
import com.evnoto.billing.data.LiveHub;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class StaffModeCollector implements FlowCollector {
    public static final StaffModeCollector INSTANCE = new StaffModeCollector();

    public final Object emit(Object value, Continuation continuation) {
        LiveEvent liveEvent = (LiveEvent) value;
        // Events are dropped unless staff mode is on. The flag is read for each event, so toggling
        // it applies from the next one.
        if (LiveHub.INSTANCE.getStaffMode()) {
            Object syncStaff = CallManager.syncStaff(CallManager.INSTANCE, liveEvent, continuation);
            // Returning the suspension marker makes the flow wait for syncStaff before delivering
            // the next event.
            if (syncStaff == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return syncStaff;
            }
        }
        return Unit.INSTANCE;
    }
}
