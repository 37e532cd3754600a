// androidx.core.content.res.ComplexColorCompat, made from a shader, a colour list or a colour (its constructor is private).
package h0

import android.content.res.ColorStateList
import android.graphics.Shader
import androidx.core.content.res.ComplexColorBridges

typealias b_2 = androidx.core.content.res.ComplexColorCompat

fun b_2(shader: Any?, colorStateList: Any?, color: Int): b_2 =
    ComplexColorBridges.create(shader as Shader?, colorStateList as ColorStateList?, color)
