package com.evnoto.billing.ui.components

import androidx.compose.material3.g3_2
import w0.c
import androidx.compose.ui.Modifier

class BubbleIconContent(
    private val items: List<BarItem>,
) : Function4<l.r_2, Int, g0.j_2, Int, Unit> {
    /**
     * Always draws the item's selectedIcon at size 24 with a fixed tint, never item.icon, whatever
     * the item's state.
     */
    override fun invoke(
        boxScope: l.r_2,
        targetIndex: Int,
        composer: g0.j_2,
        changed: Int,
    ) {
        Unit
        // targetIndex must be a valid index into items, or the lookup throws.
        val item = items[targetIndex]
        val icon = item.selectedIcon
        val tint = w0.q_2.c
        g3_2.a(
            icon,
            null,
            androidx.compose.foundation.layout.d_2.l(Modifier, 24f),
            tint,
            composer,
            3504,
            0,
        )
    }
}
