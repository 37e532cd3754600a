// R8 name for kotlin.text.StringsKt (slicing): hands on to the standard library.
package f5

object l_2 {
    /** String.take(count). */
    @JvmStatic
    fun o2(count: Int, text: String): String = text.take(count)
}
