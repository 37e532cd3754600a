package com.evnoto.billing.ui.components

import androidx.compose.material3.n9
import g0.E
import g0.Z

class BadgeCountContent(
    private val item: BarItem,
) : Function3<r.j1_2, g0.j_2, Int, Unit> {
    override fun invoke(
        badgeScope: r.j1_2,
        composer: g0.j_2,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && (composer as g0.x_2).E()) {
            composer.Z()
        } else {
            Unit
            // Reached only from BadgeBoxContent after the badge is checked non-null and above
            // zero.
            n9.b(
                item.badge.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070,
            )
        }
    }
}
