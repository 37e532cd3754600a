/*
 * Gives every item a null key, but an out-of-range index still throws.
 */
package com.evnoto.billing.ui.screens

internal class NullItemKey(
	private val items: List<FeaturedPackage>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? { items[index]; return null }
}
