/*
 * Adapts a dismiss callback to a Boolean listener, so every true value received dismisses again.
 */
package com.evnoto.billing.ui.screens

/** Calls [onDismiss] when the value is true. */
private class DismissWhenTrue(private val onDismiss: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // False is ignored; only true calls onDismiss.
        if (value) {
            onDismiss()
        }
    }
}
