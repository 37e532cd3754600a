/*
 * Callback that always switches the shared setup tab to SetupTab.Track.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class TabSelectHandler(private val tab: MutableState<SetupTab>) : () -> Unit {
    override fun invoke() { tab.value = SetupTab.Track }
}
