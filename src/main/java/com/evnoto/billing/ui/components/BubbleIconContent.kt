/*
 * Draws the selectedIcon of the item at the animated target index, in white at size 24, inside the
 * selection bubble.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.Icon
import com.evnoto.billing.ui.size
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

class BubbleIconContent(
    private val items: List<BarItem>,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(
        boxScope: AnimatedContentScope,
        targetIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        // targetIndex must be a valid index into items, or this lookup throws. There is no skip
        // check here, so the icon is emitted on every call.
        val item = items[targetIndex]
        val icon = item.selectedIcon
        val tint = Color.White
        Icon(
            icon,
            null,
            size(Modifier, 24f),
            tint,
            composer,
            3504,
            0,
        )
    }
}
