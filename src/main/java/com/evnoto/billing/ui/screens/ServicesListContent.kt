/*
 * Lays out a titled two-by-two grid of service tiles, and each tile forwards its click to one of
 * the four callbacks the caller supplies. Both rows of SettingsItem entries are spaced 10dp apart
 * horizontally, and a 10dp spacer separates the rows from the title and from each other. Only the
 * first tile adapts its callback: it wraps onApply so that a click calls it with null. The other
 * three tiles pass their callbacks through unchanged.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.staggeredEntrance
import com.evnoto.billing.ui.components.SectionTitle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Router
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.Person

@Composable
fun ServicesListContent(
    onApply: (String?) -> Unit,
    onSpeedTest: () -> Unit,
    onTrack: () -> Unit,
    onCustomerLogin: () -> Unit
) {
    Column(Modifier.padding(horizontal = 16.dp).staggeredEntrance(1)) {
        SectionTitle("Our services")
        Spacer(Modifier.height(10.dp))
        // Giving weight(1f) to both tiles in a row splits the width left after the 10dp gap evenly
        // between them.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // remember keyed on onApply keeps one ApplyNullAction instance across recompositions
            // and rebuilds it only when onApply changes, so this tile gets a stable click lambda.
            SettingsItem(
                icon = Icons.Outlined.Router,
                title = "Home fibre",
                subtitle = "Unlimited internet",
                modifier = Modifier.weight(1f),
                onClick = remember(onApply) { ApplyNullAction(onApply) },
            )
            SettingsItem(
                icon = Icons.Outlined.Speed,
                title = "Speed test",
                subtitle = "Check your line",
                modifier = Modifier.weight(1f),
                onClick = onSpeedTest,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            SettingsItem(
                icon = Icons.Outlined.TrackChanges,
                title = "Track request",
                subtitle = "See your progress",
                modifier = Modifier.weight(1f),
                onClick = onTrack,
            )
            SettingsItem(
                icon = Icons.Outlined.Person,
                title = "My account",
                subtitle = "Bills & support",
                modifier = Modifier.weight(1f),
                onClick = onCustomerLogin,
            )
        }
    }
}
