/*
 * Composable content wrapper that stores a modifier, three click callbacks and a plan label, then
 * passes all five unchanged, in that order, to QuickLinks when invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import com.evnoto.billing.ui.call

internal class PlanOverviewContent(
    private val modifier: Modifier,
    private val onSupport: () -> Unit,
    private val onSpeedTest: () -> Unit,
    private val onBills: () -> Unit,
    private val planLabel: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            QuickLinks(modifier, onSupport, onSpeedTest, onBills, planLabel)
        }
    }
}
