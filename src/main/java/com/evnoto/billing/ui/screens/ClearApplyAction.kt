/*
 * Calls the supplied apply callback with null when run as a no-argument action.
 */
package com.evnoto.billing.ui.screens

class ClearApplyAction(
    private val onApply: (String?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onApply(null)
    }
}
