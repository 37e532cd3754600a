// androidx.compose.ui.text.input.OffsetMapping (h = originalToTransformed, e = transformedToOriginal)
package y1

import androidx.compose.ui.text.input.OffsetMapping

interface p_2 : OffsetMapping {
    fun h(offset: Int): Int

    fun e(offset: Int): Int

    override fun originalToTransformed(offset: Int): Int = h(offset)

    override fun transformedToOriginal(offset: Int): Int = e(offset)
}
