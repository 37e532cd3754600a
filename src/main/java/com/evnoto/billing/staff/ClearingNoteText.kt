/*
 * Shows a fixed note about the order in which a payment clears unpaid months.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ClearingNoteText() {
    Text("Oldest unpaid months are cleared first; anything extra is kept as advance.")
}
