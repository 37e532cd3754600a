/*
 * Draws the top of the profile panel: an avatar circle with initials, the name and code stacked
 * beside it, and a status badge at the far end when one is known. The name and code are passed
 * apart from the profile, so they still show while the profile is null. invoke is declared on
 * ColumnScope, so the object can only be invoked from inside a column's content.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Profile
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.initials
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

class ProfilePanelHeader(
    private val profile: Profile?,
    private val name: String,
    private val code: String,
) {
    @Composable operator fun ColumnScope.invoke() {
        // Header row: initials avatar, then name and code, then an optional status badge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 56 dp circle filled with a theme colour, holding the initials of name.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                // initials derives the avatar text from name; the text is centred in the circle
                // and takes the container's matching on-colour.
                Text(initials(name), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.titleMedium)
            }
            // A fixed 14 dp gap separates the avatar from the text column.
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the text column the leftover width, which pushes the badge to the
            // row's end.
            Column(modifier = Modifier.weight(1f)) {
                // Name over code, in AppTheme's primary and secondary text colours, so the code
                // reads as the lesser line.
                Text(name, color = AppTheme.colors.textPrimary, style = MaterialTheme.typography.titleMedium)
                Text(code, color = AppTheme.colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
            // No badge is shown when the profile or its status is null.
            profile?.status?.let { StatusBadge(it) }
        }
    }
}
