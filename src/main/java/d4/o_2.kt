// R8 merged class; S = the CNIC formatter "XXXXX-XXXXXXX-X"
package d4

object o_2 {
    @JvmStatic
    fun S(digits: String): String = buildString {
        digits.forEachIndexed { index, ch ->
            if (index == 5 || index == 12) append('-')
            append(ch)
        }
    }
}
