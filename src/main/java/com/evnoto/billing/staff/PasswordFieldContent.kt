/*
 * Renders the label for a password field that may be left blank.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PasswordFieldContent() { Text("Password (optional — generated if blank)") }
