/*
 * Adds the featured area-and-plan pairs to a lazy list as one block of items. The key, content
 * type and item content each come from a helper object built over the same featured list, so all
 * three index into identical data.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

internal class FeaturedRowContent(
    private val featured: List<Pair<CatalogueArea, PublicPlan>>,
    private val onChoose: (CatalogueArea, PublicPlan) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.items(
            count = featured.size,
            key = ItemKeyMapper(featured, PublicPlanKeySelector),
            contentType = NullItemSelector(featured),
            itemContent = AreaPlanItemContent(featured, onChoose),
        )
    }
}
