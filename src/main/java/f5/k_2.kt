// R8 name for kotlin.text.StringsKt: hands on to the standard library.
package f5

object k_2 {
    /** CharSequence.isBlank(). */
    @JvmStatic
    fun P1(text: CharSequence?): Boolean = text!!.isBlank()

    /** CharSequence.trim(). */
    @JvmStatic
    fun l2(text: CharSequence): CharSequence = text.trim()

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun f2(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
