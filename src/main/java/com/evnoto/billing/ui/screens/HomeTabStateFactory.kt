/*
 * Supplies the home screen's saveable tab holder with its first value, which is always a fresh
 * state set to the Home tab.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HomeTabStateFactory : () -> MutableState<SetupTab> {
    /**
     * Returns a new state starting on the Home tab on each call.
     */
    override fun invoke(): MutableState<SetupTab> = mutableStateOf(SetupTab.Home)
}
