/*
 * Turns an item-based contentType function into an index-based lookup over items.
 */
package com.evnoto.billing.staff

fun IndexedItemContent(items: List<Any?>, contentType: (Any?) -> Any?): (Int) -> Any? {
    return { index -> contentType(items[index]) }
}
