// androidx.compose.foundation.layout.BoxWithConstraintsScope (a = density / align, b = constraints)
package r

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

typealias v_2 = BoxWithConstraintsScope

/** the scope's density (k0 = toDp(px).value), derived from maxWidth in px and dp */
val BoxWithConstraintsScope.a: ScopeDensity get() = ScopeDensity(constraints.maxWidth.toFloat() / maxWidth.value)

/** constraints */
val BoxWithConstraintsScope.b: Constraints get() = constraints

/** Modifier.align(alignment) */
fun BoxWithConstraintsScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

class ScopeDensity(private val density: Float) {
    fun k0(px: Int): Float = px / density
}
