/*
 * Click handler that opens a menu. Closing it is left to whatever else writes the same state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/**
 * Each call sets the menu state to true.
 */
internal /* synthetic */ class ShowMenuAction(private val menu: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        menu.value = true
    }
}
