/*
 * Holds a metric card's label, numeric value, modifier and emphasis flag, and on each invocation
 * passes all four unchanged to BillingScreen.metricCard through the call helper.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.call
import com.evnoto.billing.BillingScreen

private class MetricCardContent(
    private val label: String,
    private val value: Double,
    private val modifier: Modifier,
    private val emphasis: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            BillingScreen.metricCard(label, value, modifier, emphasis)
        }
    }
}
