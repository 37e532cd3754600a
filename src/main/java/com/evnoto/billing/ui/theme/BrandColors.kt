/*
 * A fixed brand palette that is the same under every scheme. Each value uses the Color(Long)
 * overload, which reads the number as an ARGB int, not as the packed form that OceanColors stores.
 */
package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

object BrandColors {
    val primary: Color = Color(4278212259L)

    val primaryDark: Color = Color(4278205296L)

    val accentLight: Color = Color(4282957567L)

    val warm: Color = Color(4294155282L)

    val textSecondary: Color = Color(4283387727L)

    val spectrumYellow: Color = Color(4294961979L)

    val spectrumPink: Color = Color(4293467747L)

    val spectrumGreen: Color = Color(4283215696L)
}
