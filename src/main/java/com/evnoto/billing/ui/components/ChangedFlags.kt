package com.evnoto.billing.ui.components

/** The runtime's updateChangedFlags (internal in Kotlin), through its Java-visible form. */
fun updateChangedFlags(flags: Int): Int = app.billing.compose.ComposerCalls.updateChangedFlags(flags)
