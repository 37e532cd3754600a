// R8 name for kotlin.io.FilesKt and kotlinx.coroutines builders: hands on to the libraries; S = the CNIC formatter "XXXXX-XXXXXXX-X"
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
}
