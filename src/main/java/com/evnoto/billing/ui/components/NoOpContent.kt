/*
 * A composable body that emits nothing and only honours a skip request when the composer is
 * skipping.
 */
package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer


object NoOpContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        }
    }
}
