/*
 * Click callback that takes no arguments and passes its stored area to onChoose, with null as the
 * second value.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.CatalogueArea

internal class AreaClickHandler(
    private val onChoose: (CatalogueArea, String?) -> Unit,
    private val area: CatalogueArea
) : () -> Unit {
    override fun invoke() = onChoose(area, null)
}
