/*
 * Sets the shared adding flag to true; nothing in this class sets it back.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ShowAddingAction(private val adding: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() { adding.value = true }
}
