package com.evnoto.billing.ui.components

import com.evnoto.billing.ui.Icon
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.graphics.Color
import r0.k
import androidx.compose.runtime.Composer

class BubbleIconContent(
    private val items: List<BarItem>,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    /**
     * Always draws the item's selectedIcon at size 24 with a fixed tint, never item.icon, whatever
     * the item's state.
     */
    override fun invoke(
        boxScope: AnimatedContentScope,
        targetIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        z3.a_2.k
        // targetIndex must be a valid index into items, or the lookup throws.
        val item = items[targetIndex]
        val icon = item.selectedIcon
        val tint = Color.White
        r0.m_2.k
        Icon(
            icon,
            null,
            androidx.compose.foundation.layout.d_2.l(r0.j_2.o, 24f),
            tint,
            composer,
            3504,
            0,
        )
    }
}
