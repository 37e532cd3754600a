package com.evnoto.billing.ui.components

import l.c

object ContentTransformSpec : Function1<l.x_2, l.i0_2> {
    override fun invoke(
        animatedContent: l.x_2,
    ): l.i0_2 {
        val baseEnter = l.o0_2.e(g5.x_2.W0(180, 0, null, 6), 2)
        // Enter joins the 180 spec with a 320 spec using the decelerate easing; exit uses only a
        // 90 spec.
        val enter = baseEnter.c(
            l.o0_2.g(g5.x_2.W0(320, 0, MotionTokens.getDecelerate(), 2), 0.4f, 4),
        )
        val exit = l.o0_2.f(g5.x_2.W0(90, 0, null, 6), 2)
        return l.i0_2(enter, exit)
    }
}
