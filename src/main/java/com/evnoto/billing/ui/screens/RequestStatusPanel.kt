/*
 * Builds the panel for an open service request: a row with the reference number and a status chip,
 * followed by a button that runs the tracking callback.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.ui.theme.LocalOceanColors
import com.evnoto.billing.ui.theme.faint
import com.evnoto.billing.ui.theme.text

/** Panel content for the caller's open request, with a button to track it. */
@Composable
internal fun ColumnScope.RequestStatusPanel(
    open: List<Pair<String, RequestInfo>>,
    onTrack: () -> Unit,
) {
    val colors = LocalOceanColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text column the row's remaining width, which pushes the status chip
        // to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "Your request",
                color = colors.faint,
                style = MaterialTheme.typography.labelMedium,
            )
            // Only the first entry of open is shown, and first() throws on an empty list, so
            // callers must pass at least one request; a null reference number shows as blank text.
            Text(
                open.first().second.referenceNumber ?: "",
                color = colors.text,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        StatusChip(open.first().second.status)
    }
    // Zero content padding lines the button text up with the labels above it.
    TextButton(onClick = onTrack, contentPadding = PaddingValues(0.dp)) {
        Text("Track status")
    }
}
