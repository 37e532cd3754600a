package com.evnoto.billing.ui.components

import androidx.compose.material3.l1_2
import androidx.compose.material3.m1_2
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import app.billing.compose.c_2
import g0.e0
import g0.m
import g0.v
import g0.getValue
import w0.b
import androidx.compose.material3.x
import com.evnoto.billing.ui.theme.highlightColor
import androidx.compose.ui.Modifier

class ShimmerModifier : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as g0.x_2
        composer.e0(-442407433)
        val scrim: Long = (composer.m(m1_2.a) as l1_2).x()
        val tint: Long = w0.q_2.b(OceanThemeAccessor.currentOceanColors(composer).highlightColor(), 0.9f)
        val transition = g5.x_2.H0("shimmer", composer, 0)
        // The value moves between -1.0 and 2.0 under the repeating spec.
        val animatedValue: m.h0_2 = g5.x_2.C(
            transition,
            -1.0f,
            2.0f,
            g5.x_2.u0(
                g5.x_2.W0(1300, 0, m.a0_2.d, 2),
                0,
                6,
            ),
            "shimmerX",
            composer,
            29112,
            0,
        )
        // Scrim at both ends with the tint in the middle gives one bright band.
        val colors = c_2.M(arrayOf(w0.q_2(scrim), w0.q_2(tint), w0.q_2(scrim)))
        // Gradient band sweeps horizontally as the animated value moves.
        val start = app.billing.compose.j_2.L((animatedValue.getValue() as Number).toFloat() * 600.0f, 0.0f)
        val end = app.billing.compose.j_2.L((animatedValue.getValue() as Number).toFloat() * 600.0f + 600.0f, 200.0f)
        val brush = w0.a0_2(colors, start, end, 0)
        val result = androidx.compose.foundation.a_2.d(
            modifier,
            brush,
        )
        composer.v(false)
        return result
    }

    /**
     * There is one shared instance, and it holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = ShimmerModifier()
    }
}
