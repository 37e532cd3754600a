/*
 * Prints the item's badge number as the text inside a badge.
 */
package com.evnoto.billing.ui.components

import com.evnoto.billing.ui.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class BadgeCountContent(
    private val item: BarItem,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        badgeScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // BadgeBoxContent creates this only after checking that the badge is non-null and
        // positive, so on that path toString never sees null. When skipping, the text drawn before
        // is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                item.badge.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070,
            )
        }
    }
}
