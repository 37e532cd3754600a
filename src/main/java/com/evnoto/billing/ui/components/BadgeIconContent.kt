package com.evnoto.billing.ui.components

import androidx.compose.material3.g3_2
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import g0.E
import g0.Z
import com.evnoto.billing.ui.theme.warm
import androidx.compose.ui.Modifier

class BadgeIconContent(
    private val item: BarItem,
) : Function3<r.t_2, g0.j_2, Int, Unit> {
    override fun invoke(
        badgedBoxScope: r.t_2,
        composer: g0.j_2,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && (composer as g0.x_2).E()) {
            composer.Z()
        } else {
            // Unlike BubbleIconContent, this draws the plain icon at size 22, tinted with the
            // theme's warm colour read on each run.
            val icon = item.icon
            val tint = OceanThemeAccessor.currentOceanColors(composer).warm
            g3_2.a(
                icon,
                null,
                androidx.compose.foundation.layout.d_2.l(Modifier, 22f),
                tint,
                composer,
                432,
                0,
            )
        }
    }
}
