/*
 * Fixed label text for the button that hands back to the team.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun HandBackButtonText() {
    Text("Hand back to the team")
}
