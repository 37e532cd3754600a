/*
 * Shows the standard three-dot overflow icon, labelled "More" for accessibility services.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun MoreVertIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = "More")
}
