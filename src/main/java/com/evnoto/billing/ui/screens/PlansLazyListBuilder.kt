/*
 * Builds the landing lazy list in a fixed order: plans, quick actions, open tracked requests,
 * featured packages, areas, an info block and a closing apply call to action. The tracking and
 * area items are added only when their lists are non-empty. Callbacks are passed unchanged to the
 * item content objects.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.ui.castTo

class PlansLazyListBuilder(private val vm: AppViewModel, private val areas: List<CatalogueArea>, private val plans: List<Pair<*, *>>, private val onApply: (ApplyTarget) -> Unit, private val onSpeedTest: () -> Unit, private val onTrack: () -> Unit, private val onCustomerLogin: () -> Unit, private val featured: List<Pair<*, *>>, private val onChoose: (String, String) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = composableLambdaInstance(-577204582, true, PlanListItem(plans, onApply, onSpeedTest)))
        lazyListScope.item(content = composableLambdaInstance(-783229053, true, QuickActionsItem(onApply, onSpeedTest, onTrack, onCustomerLogin)))
        // Only requests that are still open are shown in the tracking card
        val open = vm.trackedRequests.filter { it.isOpen }.map { (it.referenceNumber ?: "") to it }
        // Each open request is paired with its reference number, or with an empty string when the
        // number is missing, before it goes to the tracking card.
        if (open.isNotEmpty()) {
            lazyListScope.item(content = composableLambdaInstance(796140767, true, OpenTicketsItemContent(onTrack, open)))
        }
        // The chosen area and plan ids are passed to onChoose, and a null id becomes an empty
        // string.
        lazyListScope.featuredPackagesItem(vm, featured.castTo(), onApply) { area, plan -> onChoose(area.id.orEmpty(), plan.id.orEmpty()) }
        if (areas.isNotEmpty()) {
            lazyListScope.item(content = composableLambdaInstance(446691464, true, AreaListItemContent(areas, onApply)))
        }
        lazyListScope.item(content = LandingItems.landingInfoItem)
        lazyListScope.item(content = composableLambdaInstance(1684680224, true, ApplyCallToActionItem(onApply)))
    }
}
