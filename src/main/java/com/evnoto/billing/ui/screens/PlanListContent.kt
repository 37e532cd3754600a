/*
 * Renders the plan carousel as one lazy list item, passing only the second element of each pair.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.compose.appearAnimation
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.PublicPlan

private class PlanListContent(
    private val plans: List<Pair<*, PublicPlan>>,
    private val onApply: (String?) -> Unit,
    private val onSpeedTest: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // remember keys on onApply, so the same ClearApplyAction wrapper is reused across
        // recompositions until the callback changes.
        PlanCarousel(plans.map { it.second }, remember(onApply) { ClearApplyAction(onApply) }, onSpeedTest, Modifier.appearAnimation(0))
    }
}
