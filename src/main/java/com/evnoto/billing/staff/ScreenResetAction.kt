/*
 * A click action that sends the staff screen state back to its blank screen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private class ScreenResetAction(
    private val screen: MutableState<StaffScreen>,
) : () -> Unit {
    override fun invoke() {
        // The shared state changes, so composables reading it recompose and show the blank screen.
        screen.value = StaffScreen.Blank
    }
}
