/*
 * Adapts a no-argument dismiss callback into a Boolean handler that fires only on true.
 */
package com.evnoto.billing.ui.screens

internal class DismissOnTrue(
    private val onDismiss: () -> Unit,
) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        if (value) {
            onDismiss()
        }
    }
}
