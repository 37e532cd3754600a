/*
 * A composable that renders the fixed text "Email".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun EmailLabel() = Text("Email")
