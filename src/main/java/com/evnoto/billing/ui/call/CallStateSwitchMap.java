/*
 * Builds a table, indexed by CallPhase ordinal, that turns six named phases into case numbers 1 to
 * 6 in the order listed, from Incoming through Idle.
 */
package com.evnoto.billing.ui.call;

import com.evnoto.billing.call.CallPhase;

/** Switch table from CallPhase ordinals to case numbers. */
public abstract class CallStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so any phase not assigned below reads 0. A
        // NoSuchFieldError for a listed constant is caught, leaving that slot at 0 while the rest
        // still fill.
        int[] ok = new int[CallPhase.values().length];
        try { ok[CallPhase.Incoming.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Outgoing.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Connecting.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Connected.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Ended.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Idle.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = ok;
    }
}
