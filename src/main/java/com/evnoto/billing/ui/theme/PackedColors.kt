// androidx.compose.ui.graphics.Color for colours held as their packed Long (as OceanColors holds them).
package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

object PackedColors {
    /** The Color of a packed value. */
    @JvmStatic
    fun color(value: Long): Color = Color(value.toULong())

    /** copy(alpha) on a packed colour. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * Compares the raw packed bits, so the same visible colour held in two colour spaces compares
     * as unequal.
     */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second

    /**
     * Formats through Color.toString, not the digits of the Long.
     */
    @JvmStatic
    fun toString(value: Long): String = Color(value.toULong()).toString()
}
