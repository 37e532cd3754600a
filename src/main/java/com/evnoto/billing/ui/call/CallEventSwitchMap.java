/*
 * Maps CallPhase ordinals to case numbers for a switch. Incoming gives 1, Ended gives 2, and every
 * other phase stays at the array default of 0.
 */
package com.evnoto.billing.ui.call;

import com.evnoto.billing.call.CallPhase;

/** Switch table from CallPhase ordinals to case numbers. */
public abstract class CallEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ok = new int[CallPhase.values().length];
        try { ok[CallPhase.Incoming.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { ok[CallPhase.Ended.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = ok;
    }
}
