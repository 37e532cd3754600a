/*
 * Click action that sets the pickConnection flag to true; it never clears it.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class ShowConnectionPickerAction(private final val pickConnection: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.pickConnection.value = true;
    }
}
