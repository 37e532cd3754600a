/*
 * Holds the arguments of one AmountText call. When the runtime invokes it with a composer, the
 * stored amount, modifier, style and packed colour go back to the explicit AmountText, so that
 * amount is drawn again.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer

class AmountTextRenderer(
    private val value: Double,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same flag handling as CaptionRenderer: bit 0 is set on changedFlags, and defaultFlags
        // pass through as they are.
        AmountText(
            value,
            modifier,
            style,
            color,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
