package com.evnoto.billing.update

/**
 * Observes [lifecycle] and stores the time of its events in [resumedAt] until disposed.
 */
fun LifecycleResumeEffect(
    lifecycle: androidx.lifecycle.Lifecycle,
    resumedAt: androidx.compose.runtime.MutableLongState
): androidx.compose.runtime.DisposableEffectResult {
    // Every lifecycle event, not only resume, stores the current time in resumedAt.
    val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
        resumedAt.longValue = System.currentTimeMillis()
    }
    lifecycle.addObserver(observer)
    // Disposing removes the observer, so resumedAt stops changing after the effect ends.
    return object : androidx.compose.runtime.DisposableEffectResult {
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
}
