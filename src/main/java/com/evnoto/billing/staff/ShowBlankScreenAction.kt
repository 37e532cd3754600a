/*
 * Sets the open screen to ScreenBlank, so the screen state is no longer null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ShowBlankScreenAction(private val screen: MutableState<StaffScreen?>) : () -> Unit {
    override fun invoke() {
        screen.value = ScreenBlank
    }
}
