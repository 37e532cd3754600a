/*
 * Builds a list key from the area id and plan id, using the plan's hash code when its id is null;
 * index is unused.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

class PlanKeyGenerator(
    private val area: CatalogueArea,
) : (Int, PublicPlan) -> String {
    override fun invoke(index: Int, plan: PublicPlan): String {
        // For area id a1 and plan id p2 the key is a1-p2.
        return "${area.id}-${plan.id ?: plan.hashCode()}"
    }
}
