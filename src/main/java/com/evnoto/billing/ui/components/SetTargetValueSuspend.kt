/*
 * Stores value into target's state; the body never actually suspends.
 */
package com.evnoto.billing.ui.components

import androidx.compose.runtime.MutableState

suspend fun SetTargetValueSuspend(
    value: Double,
    target: MutableState<Double>,
) {
    target.value = value
}
