package com.evnoto.billing.ui.components

import g0.k3_2
import n.h1_2
import n.k1_2
import g0.*
import androidx.compose.ui.Modifier

class PressScaleModifier(
    private val enabled: Boolean,
    private val onClick: () -> Any?,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as g0.x_2
        // Remembered interaction source, created on first composition.
        val remembered = n.x_2.e(composer, 2060235863, -492369756)
        val empty: Any = e6.d_2.x
        // The stored value is compared against the empty sentinel. A new source is created only on
        // first composition, then reused.
        val rememberedSource = if (remembered === empty) n.x_2.h(composer) else remembered
        composer.v(false)
        val pressed = rememberedSource as q.m_2
        // The target scale is 0.97 while pressed and 1.0 otherwise. The transition animates
        // between the two.
        val transition: k3_2 = m.h_2.b(
            if (app.billing.compose.j_2.v0(pressed, composer, 6).getValue() as Boolean) 0.97f else 1.0f,
            g5.x_2.O0(0.6f, 600.0f, null, 4),
            "press",
            composer,
            3120,
            20,
        )
        composer.e0(-169259906)
        val transitionChanged = composer.g(transition)
        var block: Any? = composer.H()
        // The layer block is rebuilt only when the transition changes or nothing is stored yet.
        if (transitionChanged || block === empty) {
            block = ScaleLayerBlock(transition)
            composer.r0(block)
        }
        val layerBlock = block as (Any?) -> Any?
        composer.v(false)
        // The source that feeds the pressed-state read is also passed here, so presses reported
        // there drive the scale.
        val result = androidx.compose.foundation.a_2.j(
            androidx.compose.ui.graphics.a_2.k(modifier, layerBlock),
            pressed,
            composer.m(k1_2.a) as h1_2,
            enabled,
            null,
            null,
            onClick,
            24,
        )
        composer.v(false)
        return result
    }
}
