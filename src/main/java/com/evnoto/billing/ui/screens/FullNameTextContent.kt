/*
 * Fixed label text for a full name field.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun FullNameTextContent() {
    Text("Full name")
}
