package com.evnoto.billing.ui.screens

internal class KeyedItemLookup(
	private val items: List<ListEntry>,
	private val key: ItemKeyForIndex,
) : ((Int) -> Any?) {
	/**
	 * An index outside items throws; key receives both index and entry.
	 */
	override fun invoke(index: Int): Any? = key(index, items[index])
}
