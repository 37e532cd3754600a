/*
 * Draws the three payment stages in one row, each taking an equal share of the width; the stages
 * up to the given step show in the primary colour.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The challan's payment steps: pay, receipt sent, paid; [step] and the steps before it are marked done. */
@Composable
fun StepIndicator(step: Int, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Step counts from zero: step 1 highlights Pay and Receipt sent, a negative step
        // highlights none, and 2 or more highlights all three.
        listOf("Pay", "Receipt sent", "Paid").forEachIndexed { index, label ->
            Text(
                label,
                Modifier.weight(1f),
                color = if (index <= step) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
