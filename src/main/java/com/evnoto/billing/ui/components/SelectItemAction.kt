/*
 * A click handler that reports its fixed index through onSelect.
 */
package com.evnoto.billing.ui.components

class SelectItemAction(
    private val index: Int,
    private val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(index)
    }
}
