/*
 * Composable lambda that shows a fixed sample fault description as plain text.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ExampleTextContent: @Composable () -> Unit =
    { Text("e.g. Router red light since morning") }
