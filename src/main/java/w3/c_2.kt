// R8 name for kotlin.collections.CollectionsKt (list builders): hands on to the standard library.
package w3

object c_2 {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> M(items: Array<T>): List<T> = items.asList()
}
