package com.evnoto.billing.staff

// Resolves a list index to the key of the item at that index.
private class ItemKeyAdapter(
    private val items: List<Any?>,
    private val key: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws; the key comes from the item, not its position.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
