/*
 * A reusable click handler that passes its stored area and plan to onChoose each time it is
 * invoked.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

class ChoosePlanAction(
    private val onChoose: (CatalogueArea, PublicPlan) -> Unit,
    private val area: CatalogueArea,
    private val plan: PublicPlan
) : () -> Unit {
    override fun invoke() {
        onChoose(area, plan)
    }
}
