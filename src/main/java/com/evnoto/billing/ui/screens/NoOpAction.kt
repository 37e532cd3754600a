/*
 * Shared do-nothing callback for places that need a click handler.
 */
package com.evnoto.billing.ui.screens

internal object NoOpAction : (() -> Unit) {
	override fun invoke() { }
}
