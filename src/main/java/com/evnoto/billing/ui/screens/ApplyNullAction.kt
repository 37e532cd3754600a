/*
 * Adapts a nullable-string callback into a no-argument action that always passes null.
 */
package com.evnoto.billing.ui.screens

class ApplyNullAction(
    private val onApply: (String?) -> Unit
) : () -> Unit {
    override fun invoke() { onApply(null) }
}
