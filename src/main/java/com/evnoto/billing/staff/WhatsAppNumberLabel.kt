/*
 * Renders the fixed label text "WhatsApp number".
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class WhatsAppNumberLabel {
    @Composable
    operator fun invoke() {
        Text("WhatsApp number")
    }
}
