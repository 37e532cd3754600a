/*
 * Turns a key function taking an index and an item into an index-only key lookup for lazy lists.
 */
package com.evnoto.billing.ui.screens

internal class ItemKeyFunction(
    private val items: List<Any?>,
    private val key: ComplaintKeyFunction,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any =
        key(index, items[index])
}
