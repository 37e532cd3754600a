package com.evnoto.billing.call;

import kotlin.enums.EnumEntries;

/**
 * Phases a call moves through. A default CallState starts in Idle.
 */
public enum CallPhase {
    Idle,
    Incoming,
    Outgoing,
    Connecting,
    Connected,
    Ended;

    private static final EnumEntries $ENTRIES = z3.a_2.j0(values());
}
