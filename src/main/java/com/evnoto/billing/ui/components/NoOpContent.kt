package com.evnoto.billing.ui.components

import g0.E
import g0.Z

object NoOpContent : Function2<g0.j_2, Int, Unit> {
    override fun invoke(
        composer: g0.j_2,
        changed: Int,
    ) {
        // Either branch emits no content; the body has nothing to draw.
        if ((changed and 0xb) == 2 && (composer as g0.x_2).E()) {
            composer.Z()
        } else {
            Unit
        }
    }
}
