// androidx.compose.material3.BadgeKt (a = Badge, b = BadgedBox)
package androidx.compose.material3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo

object g0_2 {
    /** mask 7 = modifier, containerColor and contentColor left at defaults */
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Badge(
                modifier = modifier ?: Modifier,
                containerColor = if ((mask and 2) != 0) BadgeDefaults.containerColor else Color(containerColor.toULong()),
                contentColor = if ((mask and 4) != 0) contentColorFor(BadgeDefaults.containerColor) else Color(contentColor.toULong()),
                content = content.castTo<(@Composable RowScope.() -> Unit)?>(),
            )
        }

    @Suppress("UNCHECKED_CAST")
    fun b(badge: Any, modifier: Modifier?, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            BadgedBox(
                badge = badge.castTo<@Composable BoxScope.() -> Unit>(),
                modifier = modifier ?: Modifier,
                content = content.castTo<@Composable BoxScope.() -> Unit>(),
            )
        }
}
