/*
 * Maps a list index to a content type by looking up the item there and passing it to contentType.
 */
package com.evnoto.billing.staff

class ComplaintListContentType(private val items: List<Any>, private val contentType: NullResultMapper) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws; only the item reaches contentType.
        return contentType(items[index])
    }
}
