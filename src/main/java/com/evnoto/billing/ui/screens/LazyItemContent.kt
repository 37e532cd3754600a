/*
 * Maps a list index to a key by passing the index and that element to key.
 */
package com.evnoto.billing.ui.screens

// ── items ───────────────────────────────────────────────────────
class LazyItemContent(
    private val items: List<*>,
    private val key: Function2<Int, Any?, Any>
) : Function1<Int, Any> {
    override fun invoke(num: Int): Any {
        return key.invoke(num, items[num])
    }
}
