package com.evnoto.billing.ui.components

import com.evnoto.billing.ui.Badge
import androidx.compose.runtime.Composer

class BadgeBoxContent(
    private val item: BarItem,
) : Function3<r.t_2, Composer, Int, Unit> {
    override fun invoke(
        badgedBoxScope: r.t_2,
        composer: Composer,
        changed: Int,
    ) {
        // Returns early on the skip path, so the badge check runs only when the body executes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val badge = item.badge
        // Null, zero and negative counts draw no badge at all, so BadgeCountContent never sees
        // them.
        if (badge != null && badge > 0) {
            Badge(
                null,
                0L,
                0L,
                app.billing.compose.j_2.w0(composer, -1999806248, BadgeCountContent(item)),
                composer,
                3072,
                7,
            )
        }
    }
}
