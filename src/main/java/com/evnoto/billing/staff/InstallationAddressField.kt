/*
 * Renders only a static label for the optional installation address.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun InstallationAddressField() {
    Text("Installation address (optional)")
}
