/*
 * Moves the screen to the form step by replacing the shared step state with a FormState for the
 * chosen area and its optional plan.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

internal class SelectAreaPlanAction(
	private val step: MutableState<ScreenState>,
) : ((CatalogueArea, PublicPlan?) -> Unit) {
	override fun invoke(area: CatalogueArea, plan: PublicPlan?) {
		step.value = FormState(area, plan)
	}
}
