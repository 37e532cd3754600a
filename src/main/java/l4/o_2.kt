// R8 name for kotlin.collections.CollectionsKt: hands on to the standard library.
package l4

object o_2 {
    /** joinToString(separator, prefix, postfix, truncated) with R8's defaults mask. */
    @JvmStatic
    fun n0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, truncated: CharSequence?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", truncated = truncated ?: "...")

    /** List.getOrNull(index). */
    @JvmStatic
    fun <T> k0(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** takeLast with the count that R8 folded in: the newest ten entries. */
    @JvmStatic
    fun <T> w0(list: List<T>): List<T> = list.takeLast(10)

    /** take(count). */
    @JvmStatic
    fun <T> v0(list: Iterable<T>, count: Int): List<T> = list.take(count)
}
