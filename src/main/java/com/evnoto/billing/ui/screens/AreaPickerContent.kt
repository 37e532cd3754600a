/*
 * Holds the arguments for AreaPicker and renders it with them when the object is invoked in a
 * composable context.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

internal class AreaPickerContent(
    private val vm: AppViewModel,
    private val initialAreaId: String,
    private val onChoose: (CatalogueArea, PublicPlan) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The stored values are forwarded unchanged.
        AreaPicker(vm, initialAreaId, onChoose)
    }
}
