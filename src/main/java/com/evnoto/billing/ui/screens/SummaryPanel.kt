/*
 * Renders one Summary, given at construction, as a single full-width row of three labelled
 * figures. The row is packed from the start and top-aligned, in the fixed order Billed, Paid, Due.
 * Each figure is drawn by summaryValue, so its formatting and spacing are decided there. This
 * class only chooses the order, the labels, the color and the due flag.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.Summary

class SummaryPanel(private val summary: Summary) {
    @Composable operator fun invoke(panel: ColumnScope) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // All three values use summaryColor(true).
            summaryValue("Billed", summary.billed, summaryColor(true))
            summaryValue("Paid", summary.paid, summaryColor(true))
            // Only Due passes the extra flag, true when outstanding is above zero; zero or
            // negative passes false.
            summaryValue("Due", summary.outstanding, summaryColor(true), summary.outstanding > 0)
        }
    }
}
