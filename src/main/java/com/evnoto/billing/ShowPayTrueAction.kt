/*
 * A no-argument action that sets the shared showPay state to true.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/**
 * Sets `showPay` to true.
 */
class ShowPayTrueAction(
    private val showPay: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showPay.value = true
    }
}
