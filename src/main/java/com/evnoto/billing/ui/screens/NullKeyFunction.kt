/*
 * Key lookup that returns null for any index without touching a list.
 */
package com.evnoto.billing.ui.screens

internal object NullKeyFunction : (Int) -> Any? {
	override fun invoke(index: Int): Any? = null
}
