package com.evnoto.billing.ui.screens

/** Clears the current picker selection. */
class ClearSelectionAction(
    private val onApply: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Passes null so the receiver treats it as no selection.
        onApply(null)
    }
}
