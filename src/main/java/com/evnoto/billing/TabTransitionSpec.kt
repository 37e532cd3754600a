package com.evnoto.billing

import com.evnoto.billing.ui.components.MotionTokens
import l.b
import l.c
import l.l

object TabTransitionSpec : Function1<l.x_2, l.i0_2> {
  override fun invoke(attr: l.x_2): l.i0_2 {
    // Equal ordinals give forward = false, so reselecting the same tab uses the negated offset.
    val forward = (attr.c() as BillingTab).ordinal >
        (attr.b() as BillingTab).ordinal
    return l.i0_2(
        l.o0_2.e(g5.x_2.W0(320, 0, null, 6), 2)
            .c(l.o0_2.l(g5.x_2.W0(320, 0, MotionTokens.getDecelerate(), 2), SignedTenthsMapper(forward))),
        l.o0_2.f(g5.x_2.W0(180, 0, null, 6), 2),
    )
  }
}
