/*
 * Maps a list index to the key of the ComplaintItem at that index, using the supplied key
 * function.
 */
package com.evnoto.billing.staff

private class IndexedItemKey(private val items: List<ComplaintItem>, private val key: (ComplaintItem) -> Any) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
