/*
 * Lazy-list content-type function that gives every item the same type.
 */
package com.evnoto.billing.staff

object NullContentTypeMapper : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Gives null for every input, including null.
        return null
    }
}
