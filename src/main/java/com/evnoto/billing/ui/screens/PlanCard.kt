/*
 * Holds one plan with its choose callback, button label, current-plan flag and modifier. On each
 * invocation it forwards all five, in that order, to PlanCard through the call helper.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.call

private class PlanCardContent(
    private val plan: PublicPlan,
    private val onChoose: () -> Unit,
    private val actionLabel: String,
    private val current: Boolean,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            PlanCard(plan, onChoose, actionLabel, current, modifier)
        }
    }
}
