// R8 merged class: kotlin.io.FilesKt, kotlinx.coroutines builders, S = the CNIC formatter "XXXXX-XXXXXXX-X", and T = normalizeCnic (digits only, at most 13).
package d4

object o_2 {
    /** runBlocking(context, block). */
    @JvmStatic
    fun <T> T0(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /** File.readText(). */
    @JvmStatic
    fun O0(file: java.io.File): String = file.readText()

    /** Writes [text] to [out] in [charset]. */
    @JvmStatic
    fun m1(out: java.io.OutputStream, text: String, charset: java.nio.charset.Charset) {
        out.write(text.toByteArray(charset))
    }

    @JvmStatic
    fun S(digits: String): String = buildString {
        digits.forEachIndexed { index, ch ->
            if (index == 5 || index == 12) append('-')
            append(ch)
        }
    }

    /** normalizeCnic: keeps the digits, at most 13. */
    @JvmStatic
    fun T(text: String): String = text.filter { it.isDigit() }.take(13)
}
