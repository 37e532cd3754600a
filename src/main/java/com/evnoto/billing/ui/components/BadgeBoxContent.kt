/*
 * Supplies a badge slot that shows a count badge for an item only when the item's badge number is
 * set and positive.
 */
package com.evnoto.billing.ui.components

import com.evnoto.billing.ui.Badge
import com.evnoto.billing.ui.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

class BadgeBoxContent(
    private val item: BarItem,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        badgedBoxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val badge = item.badge
        // A null, zero or negative badge emits nothing, so the slot stays empty. A badge of 3
        // emits a Badge whose content, BadgeCountContent, prints "3".
        if (badge != null && badge > 0) {
            Badge(
                null,
                0L,
                0L,
                composableLambda(composer, -1999806248, BadgeCountContent(item)),
                composer,
                3072,
                7,
            )
        }
    }
}
