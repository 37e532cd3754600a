/*
 * Callback that writes the captured area's id into the shared area-id state, giving each area its
 * own handler.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CatalogueArea

private class SetAreaIdAction(
    private val area: CatalogueArea,
    private val areaId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        areaId.value = area.id
    }
}
