/*
 * Renders one plan in a lazy list: it looks up the plan at the given index and shows it as a plan
 * card. The card's choose action carries this area and that plan to onChoose, and the card's
 * appear animation is staggered by the index.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.appearAnimation

internal class PlanListItem(
        private final val items: List<PublicPlan>,
        private final val onChoose: (CatalogueArea, PublicPlan) -> Unit,
        private final val area: CatalogueArea
    ) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: PublicPlan = this.items.get(index);
        PlanCard(
            item,
            ChoosePlanAction(this.onChoose, this.area, item),
            modifier = Modifier.appearAnimation(index)
        );
    }
}
