/*
 * Composable that renders the fixed label text "Mobile number".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object MobileNumberField {
    @Composable
    operator fun invoke() = Text("Mobile number")
}
