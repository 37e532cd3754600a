/*
 * Singleton click handler whose invoke has no side effects at all.
 */
package com.evnoto.billing.ui.screens

/**
 * A shared do-nothing action, for places that need a click handler but have no effect.
 */
object DoNothingAction : () -> Unit {
    override fun invoke() {
    }
}
