/*
 * Stores the current time in UpdateState.laterAt every time it is called.
 */
package com.evnoto.billing.update

val ResetSnoozeAction: () -> Unit =
    { UpdateState.laterAt = System.currentTimeMillis() }
