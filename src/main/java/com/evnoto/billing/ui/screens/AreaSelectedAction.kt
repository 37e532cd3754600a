/*
 * Turns an area and plan pick into three state writes: it stores the area's id as the preferred
 * area, moves the screen step to a FormState for that pair, and switches the tab to Apply.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

class AreaSelectedAction(
    private val preferredAreaId: MutableState<String?>,
    private val step: MutableState<ScreenState>,
    private val tab: MutableState<SetupTab>,
) : (CatalogueArea, PublicPlan) -> Unit {
    override fun invoke(area: CatalogueArea, plan: PublicPlan) {
        // A null area id leaves the stored preferred id as it was, but the step and tab still
        // change.
        area.id?.let {
            preferredAreaId.value = it
        }
        step.value = FormState(area, plan)
        tab.value = SetupTab.Apply
    }
}
