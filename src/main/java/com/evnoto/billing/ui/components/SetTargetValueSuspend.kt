package com.evnoto.billing.ui.components

import g0.g1_2
import g0.setValue

/**
 * Suspends at no point itself; it only assigns value to target.
 */
suspend fun SetTargetValueSuspend(
    value: Double,
    target: g1_2,
) {
    target.setValue(value)
}
