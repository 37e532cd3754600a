/*
 * Adapts an item-based contentType function to index lookups; an index outside items throws.
 */
package com.evnoto.billing.staff

internal /* synthetic */ class IndexedItemContentType(private val items: List<Any?>, private val contentType: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
