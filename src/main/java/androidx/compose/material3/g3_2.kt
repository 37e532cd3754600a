// androidx.compose.material3.IconKt (a = Icon(imageVector, contentDescription, modifier, tint))
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.evnoto.billing.ui.call

object g3_2 {
    /** mask 8 = tint left at LocalContentColor */
    fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Icon(icon, contentDescription, modifier, if ((mask and 8) != 0) LocalContentColor.current else Color(tint.toULong()))
        }

    fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, mask: Int) =
        a(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}
