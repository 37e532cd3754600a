/*
 * Shows fixed example address text as a plain Text.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun EmailPlaceholderField() {
    Text("name@brightwave.example")
}
