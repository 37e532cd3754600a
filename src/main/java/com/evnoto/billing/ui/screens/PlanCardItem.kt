/*
 * Holds a plan card's arguments so the card can be drawn later by invoking the object; each call
 * draws PlanCard with the values captured at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

/**
 * Captures the area, plan, modifier and click handler so the card can be passed as content.
 */
class PlanCardItem(private val area: CatalogueArea, private val plan: PublicPlan, private val modifier: Modifier, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() = PlanCard(area, plan, modifier, onClick)
}
