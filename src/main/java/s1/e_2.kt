// androidx.compose.ui.text.AnnotatedString (a = text), as seen by the Java visual transformation
package s1

class e_2(
    @JvmField val a: String,
    spanStyles: List<Any>?,
    mask: Int,
)
