/*
 * Stores the view model, area, starting plan and submit callback, and renders
 * ConnectionRequestForm with them when the object is invoked inside composition.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

internal class PlanFormContent(
    private val vm: AppViewModel,
    private val area: CatalogueArea,
    private val initialPlan: PublicPlan,
    private val onSubmitted: (PublicPlan) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ConnectionRequestForm(vm, area, initialPlan, onSubmitted)
    }
}
