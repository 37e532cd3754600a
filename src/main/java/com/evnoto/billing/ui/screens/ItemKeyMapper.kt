/*
 * Turns an index-only key lookup into a call with the index and its package; an out-of-range index
 * throws.
 */
package com.evnoto.billing.ui.screens

internal class ItemKeyMapper(
	private val items: List<FeaturedPackage>,
	private val key: (Int, FeaturedPackage) -> Any,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = key(index, items[index])
}
