/*
 * Draws one statistic tile inside a Panel: a small icon, then the value in a semibold headline and
 * a small secondary label under it. The icon tint comes from MaterialTheme's colour scheme, while
 * both texts take their colours from OceanThemeAccessor. The value arrives as a ready-made string,
 * so any number formatting happens in the caller.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.Panel
import com.evnoto.billing.ui.theme.TabularFigures
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.secondary
import com.evnoto.billing.ui.theme.primary

@Composable
fun StatCard(icon: ImageVector, value: String, label: String) {
    Panel {
        // The content description is null, so assistive tools get no text for the icon and must
        // rely on the label.
        Icon(icon, null, Modifier.size(20.dp), MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(8.dp))
        // TabularFigures's set fields override headlineSmall's where both define them.
        Text(
            value,
            color = OceanThemeAccessor.colors.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall.merge(TabularFigures),
        )
        Text(label, color = OceanThemeAccessor.colors.secondary, style = MaterialTheme.typography.bodySmall)
    }
}
