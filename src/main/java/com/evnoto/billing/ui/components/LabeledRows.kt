/*
 * Two small layouts pair a muted label with caller content: InfoRow puts them side by side, and
 * LabeledSection stacks them.
 */
package com.evnoto.billing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textSecondary

/** A detail row: the muted [label] on the left, [value] on the right. */
@Composable
fun InfoRow(label: String, value: @Composable () -> Unit) {
    // SpaceBetween pushes the value to the far end, and 8 dp above and below space consecutive
    // rows apart.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is not weighted, so a long label and a wide value share the row by their own
        // widths.
        Text(label, color = OceanThemeAccessor.currentOceanColors().textSecondary, style = MaterialTheme.typography.bodyMedium)
        value()
    }
}

/** A small muted [label] above its [content]. */
@Composable
fun LabeledSection(label: String, content: @Composable () -> Unit) {
    // The label uses labelMedium with no gap after it, so any spacing below the label comes from
    // the content.
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = OceanThemeAccessor.currentOceanColors().textSecondary, style = MaterialTheme.typography.labelMedium)
        content()
    }
}
