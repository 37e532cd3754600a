/*
 * Holds process-wide update-check state shared by UpdateScreen. latest and laterAt are Compose
 * state, so changes to them redraw their readers.
 */
package com.evnoto.billing.update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object UpdateState {
    var latest by mutableStateOf<AppVersion?>(null)
    var lastCheck = 0L
    var laterAt by mutableLongStateOf(0L)
    var checking = false   // guards against overlapping checks
}
