package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

object BrandColors {
    val primary: Color = androidx.compose.ui.graphics.a_2.b(4278212259L)

    val primaryDark: Color = androidx.compose.ui.graphics.a_2.b(4278205296L)

    val accentLight: Color = androidx.compose.ui.graphics.a_2.b(4282957567L)

    val warm: Color = androidx.compose.ui.graphics.a_2.b(4294155282L)

    val textSecondary: Color = androidx.compose.ui.graphics.a_2.b(4283387727L)

    val spectrumYellow: Color = androidx.compose.ui.graphics.a_2.b(4294961979L)

    val spectrumPink: Color = androidx.compose.ui.graphics.a_2.b(4293467747L)

    val spectrumGreen: Color = androidx.compose.ui.graphics.a_2.b(4283215696L)
}
