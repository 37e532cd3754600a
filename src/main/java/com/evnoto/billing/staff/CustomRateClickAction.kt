/*
 * Adapts onPlan into a click handler that takes no arguments.
 */
package com.evnoto.billing.staff

class CustomRateClickAction(private val onPlan: (String?) -> Unit) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Always passes null; no plan value is forwarded.
        onPlan(null)
    }
}
