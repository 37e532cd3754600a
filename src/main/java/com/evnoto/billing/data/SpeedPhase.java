/*
 * Stages of a speed-test run: Idle, then Ping, Download and Upload, ending in Done or Error.
 */
package com.evnoto.billing.data;

import kotlin.enums.EnumEntriesKt;

/** Coarse phase a speed-test session is in. */
public enum SpeedPhase {
    Idle,
    Ping,
    Download,
    Upload,
    Done,
    Error;

    private static final java.util.List<SpeedPhase> entries = EnumEntriesKt.enumEntries(values());

    public static java.util.List<SpeedPhase> getEntries() {
        return entries;
    }
}
