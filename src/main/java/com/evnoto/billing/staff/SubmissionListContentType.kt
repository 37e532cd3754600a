/*
 * Adapts contentType into a lookup by index: each index picks its item from the fixed items list
 * and passes it to contentType.
 */
package com.evnoto.billing.staff

class SubmissionListContentType(private val items: List<Any>, private val contentType: NullOutputMapper) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // index must be a valid index into items, or the lookup throws.
        return contentType(items[index])
    }
}
