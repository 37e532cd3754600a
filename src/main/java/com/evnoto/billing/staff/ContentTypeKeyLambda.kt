/*
 * Builds a content-type lambda for lazy lists that maps each index to the content type of the item
 * at that index.
 */
package com.evnoto.billing.staff

internal fun <T> ContentTypeKeyLambda(items: List<T>, contentType: (T) -> Any?): (Int) -> Any? = {
    index -> contentType(items[index])
}
