/*
 * Turns a list index into a key by reading that item and applying the key function; an index out
 * of range throws.
 */
package com.evnoto.billing.ui.screens

public class IndexedKeyMapper<T>(
        private final val items: List<T>,
        private final val key: (T) -> Any
    ) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return this.key(this.items.get(index));
    }
}
