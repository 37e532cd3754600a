/*
 * Shows the plain, unstyled text label "Customer".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun CustomerLabelContent() {
    Text(text = "Customer")
}
