/*
 * Composable body for a column panel that shows a fixed heading and then one row per point, each
 * row an icon badge beside a title and body text. The points arrive as icon, title, body triples
 * at construction. The operator invoke lets an instance be called like a function from inside a
 * Column. An empty list leaves only the heading and its spacer.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.AppTheme
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

internal class WhyChooseUsPointsContent(
    private val points: List<Triple<ImageVector, String, String>>,
) {
    @Composable
    operator fun invoke(panel: ColumnScope) {
        Text("Why Tidewell", color = AppTheme.colors.textPrimary, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // Destructures each Triple in list order, so the first component is the icon, the second
        // the title and the third the body.
        for ((icon, title, body) in points) {
            Row(Modifier.padding(vertical = 8.dp)) {
                // Round badge holding the point's icon
                Box(
                    Modifier.size(36.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription leaves the icon without text for accessibility
                    // services; the 18dp icon sits centered in the 36dp badge.
                    Icon(icon, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(title, color = AppTheme.colors.textPrimary, style = MaterialTheme.typography.titleSmall)
                    Text(body, color = AppTheme.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
