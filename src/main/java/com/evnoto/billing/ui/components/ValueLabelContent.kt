package com.evnoto.billing.ui.components

import r0.m_2
import androidx.compose.runtime.Composer

class ValueLabelContent(
    private val value: Double,
    private val modifier: m_2,
    private val style: s1.c0,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same flag handling as TextContentLambda: bit 0 is set on changedFlags, and defaultFlags
        // pass through as they are.
        w3.c_2.a(
            value,
            modifier,
            style,
            color,
            composer,
            app.billing.compose.j_2.W1(changedFlags or 1),
            defaultFlags,
        )
    }
}
