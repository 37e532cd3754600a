/*
 * A click handler that sets the shared setup tab state to SetupTab.Speed.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class SelectSpeedTabAction(
    private val tab: MutableState<SetupTab>
) : () -> Unit {
    override fun invoke() {
        tab.value = SetupTab.Speed
    }
}
