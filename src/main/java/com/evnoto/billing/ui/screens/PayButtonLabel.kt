/*
 * Chooses the pay button's text from two values fixed at construction, so a new label object is
 * needed when the challan or the outstanding amount changes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Pay button label, depending on an open challan and the outstanding amount. */
class PayButtonLabel(
    private val hasOpenChallan: Boolean,
    private val outstanding: Double,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Order matters: an open challan wins even when outstanding is above zero.
        val text = when {
            // For example, an open challan with 500.0 outstanding reads "Finish your current
            // challan below", no challan with 500.0 reads "Pay bill", and no challan with 0.0
            // reads "Pay in advance".
            hasOpenChallan -> "Finish your current challan below"
            // Zero or a negative outstanding both fall through to "Pay in advance".
            outstanding > 0 -> "Pay bill"
            else -> "Pay in advance"
        }
        Text(text, style = MaterialTheme.typography.labelLarge)
    }
}
