/*
 * Action that sets the shared step state back to PackagesState.INSTANCE on every call.
 */
package com.evnoto.billing.ui.screens

class ResetStepAction(private val step: androidx.compose.runtime.MutableState<PackagesState>) : () -> Unit {
    override fun invoke() {
        step.value = PackagesState.INSTANCE
    }
}
