package com.evnoto.billing.ui.screens

/**
 * The index must lie within the list, or the read throws.
 */
internal class ItemAccessor(private val items: List<Any?>) : (Int) -> Any? {
    // Reads the item at the index; no content type is set for any item.
    override fun invoke(index: Int): Any? { items[index]; return null }
}
