/*
 * Makes the connection strip tappable on a surfaceVariant background with medium shapes, so a tap
 * runs onClick.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.ConnectionInfo

/** The compact strip of the current connection; a tap opens the picker. */
@Composable
fun ConnectionCard(current: ConnectionInfo, count: Int, switching: Boolean, onClick: () -> Unit) =
    Surface(Modifier.clickable(onClick = onClick), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        // current is non-null here, so the strip always gets connection data; the count and
        // switching flag are passed through unchanged.
        ConnectionStrip(current, count, switching)
    }
