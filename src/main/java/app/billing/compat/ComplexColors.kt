// androidx.core.content.res.ComplexColorCompat made from a shader, a colour list or a colour (its constructor is private).
package app.billing.compat

import android.content.res.ColorStateList
import android.graphics.Shader
import androidx.core.content.res.ComplexColorBridges
import androidx.core.content.res.ComplexColorCompat

/**
 * The casts require a Shader and a ColorStateList, or null; anything else throws
 * ClassCastException before the bridge is reached.
 */
fun ComplexColorCompat(shader: Any?, colorStateList: Any?, color: Int): ComplexColorCompat =
    ComplexColorBridges.create(shader as Shader?, colorStateList as ColorStateList?, color)
