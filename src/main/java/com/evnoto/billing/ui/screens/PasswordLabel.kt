/*
 * Fixed "Password" label text, held as a single composable object for field slots.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PasswordLabel : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("Password")
    }
}
