/*
 * Composable wrapper that shows one labelled amount through showAmountRow.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
fun LabeledValueText(label: String, value: Double) {
    showAmountRow(label, value)
}
