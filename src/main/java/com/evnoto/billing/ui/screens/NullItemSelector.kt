package com.evnoto.billing.ui.screens

class NullItemSelector<T>(private final val items: List<T>) : Function1<Int, Any?> {
    // Looks the item up, but gives no value for it.
    override fun invoke(index: Int): Any? {
        // get() still throws IndexOutOfBoundsException for a bad index, even though the result is
        // thrown away.
        items.get(index);
        return null;
    }
}
