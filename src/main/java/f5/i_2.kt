// R8 name for kotlin.text.StringsKt (number parsing): hands on to the standard library.
package f5

object i_2 {
    /** String.toDoubleOrNull(). */
    @JvmStatic
    fun A1(text: String): Double? = text.toDoubleOrNull()
}
