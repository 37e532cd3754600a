/*
 * Single composable object used as the sign-out dialog's title slot, holding no state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Text("Sign out?"). */
object SignOutDialogText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("Sign out?")
    }
}
