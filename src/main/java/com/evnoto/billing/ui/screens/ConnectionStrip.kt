/*
 * Draws a one-line summary of the active connection: a swap icon, the joined customer code, plan
 * and area, then either the total connection count with an edit icon or a small spinner while a
 * switch is in progress. Text colors come from the LocalOceanColors composition local, and icon
 * tints from the Material color scheme. A null info still draws the strip, with an empty summary
 * text. All state, including the switching flag and the total, is passed in by the caller.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.ui.theme.LocalOceanColors
import com.evnoto.billing.ui.theme.textSecondary

/**
 * The compact connection strip: customer code · plan · area, with the
 * connection count, or a spinner while switching.
 */
@Composable
internal fun ConnectionStrip(
    info: ConnectionInfo?,
    total: Int,
    switching: Boolean,
) {
    // Reading the composition local once gives the strip whatever Ocean colors are provided above
    // it.
    val colors = LocalOceanColors.current
    // The start padding is 4dp wider than the end padding, so the row sits slightly further in
    // from its leading edge.
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with a null content description, so screen readers skip it.
        Icon(
            Icons.Filled.SwapHoriz,
            null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(16.dp),
        )
        // Fixed gaps of 6dp around the summary keep the icon, text and count apart even when the
        // text ellipsizes.
        Spacer(Modifier.width(6.dp))
        // listOfNotNull drops missing parts before joining, so no doubled separators appear. Code
        // "A1", no plan and area "North" gives "A1 · North". A null info gives an empty string.
        // The non-filling weight lets this text shrink and ellipsize so the count stays visible.
        Text(
            text = listOfNotNull(info?.customerCode, info?.planName, info?.areaName)
                .joinToString(" · "),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        Spacer(Modifier.width(6.dp))
        // While switching, the spinner replaces both the count and the edit icon, so no edit
        // control shows mid-switch.
        if (switching) {
            // The 14dp spinner with a 2dp stroke is kept close to the 16dp leading icon so the
            // strip height barely changes while switching.
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier.size(14.dp),
            )
        } else {
            // The total is printed as given, so zero or a negative count is shown as-is.
            Text(
                text = "$total",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // This icon carries the accessible label for the strip. It has no size set, so it uses
            // the Icon default of 24dp rather than 16dp.
            Icon(
                Icons.Filled.Edit,
                "Switch connection",
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
