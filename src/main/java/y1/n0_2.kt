// androidx.compose.ui.text.input.VisualTransformation (f = filter)
package y1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

interface n0_2 : VisualTransformation {
    fun f(text: s1.e_2): m0_2

    override fun filter(text: AnnotatedString): TransformedText {
        val result = f(s1.e_2(text.text, null, 6))
        return TransformedText(AnnotatedString(result.text.a), result.offsetMapping)
    }
}
