// R8 merged class: kotlin.io.FilesKt, kotlinx.coroutines builders, S = the CNIC formatter "XXXXX-XXXXXXX-X", T = normalizeCnic (digits only, at most 13), m0 = a material icon getter.
package d4

import kotlinx.coroutines.launch

import androidx.compose.material.icons.automirrored.outlined.ReceiptLong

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

    /** Material icon getter: Icons.Outlined.ReceiptLong (the receipts card). */
    @JvmStatic
    fun m0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.AutoMirrored.Outlined.ReceiptLong

    /** CoroutineScope.launch(context, start, block), the \$default form: [mask] tells which arguments were left out. */
    @JvmStatic
    fun C0(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: Int,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0 || context == null) kotlin.coroutines.EmptyCoroutineContext else context,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else kotlinx.coroutines.CoroutineStart.entries[start],
        block,
    )
}
