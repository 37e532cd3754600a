/*
 * Invoking this only sets the shared sign-out confirmation flag to true.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class ShowSignOutConfirm(
    private val confirmSignOut: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { confirmSignOut.value = true }
}
