/*
 * Binds one fixed area and plan to the choose callback, so it works as a no-argument click
 * handler.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

internal class ChooseAreaPlanAction(
	private val onChoose: (CatalogueArea, PublicPlan) -> Unit,
	private val area: CatalogueArea,
	private val plan: PublicPlan,
) : (() -> Unit) {
	override fun invoke() { onChoose(area, plan) }
}
