/*
 * Lays out a full-width padded row: a leading icon in a rounded 40dp tile, a title stacked above
 * body text, and a trailing arrow. Colours come from two sources, the Material colour scheme for
 * the tile and icon and the Ocean colour set for the texts and arrow.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textMuted
import com.evnoto.billing.ui.theme.text

@Composable
internal fun IconTitleBodyRow(
    icon: ImageVector,
    title: String,
    body: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background so the surfaceVariant fill is cut to the 12dp rounded
        // corners; in the other order the tile would paint square.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the title and body.
            Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column all width left after the tile, spacer and arrow, which
        // keeps the arrow at the far end while long text wraps.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                color = OceanThemeAccessor.currentOceanColors().text
            )
            Text(
                body,
                style = MaterialTheme.typography.bodySmall,
                color = OceanThemeAccessor.currentOceanColors().textMuted
            )
        }
        // The arrow is decorative too and shares the body's muted colour.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = OceanThemeAccessor.currentOceanColors().textMuted
        )
    }
}
