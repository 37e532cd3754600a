/*
 * Callback object that, when invoked, passes the held area's id to onApply.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.CatalogueArea

internal class ApplyAreaAction(private val onApply: (String?) -> Unit, private val area: CatalogueArea) : () -> Unit {
    override fun invoke() { onApply(area.id) }
}
