/*
 * Builds a key lambda for lazy lists that maps each index to the key of the item at that index.
 */
package com.evnoto.billing.staff

internal fun <T> ItemKeyLambda(items: List<T>, key: (T) -> Any): (Int) -> Any = {
    index -> key(items[index])
}
