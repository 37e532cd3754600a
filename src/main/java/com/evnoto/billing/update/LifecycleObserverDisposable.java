/*
 * Adapts a lifecycle and one observer to Compose's DisposableEffectResult, so that dispose()
 * removes that observer. Registering the observer is left to the caller.
 */
package com.evnoto.billing.update;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    final androidx.lifecycle.Lifecycle lifecycle;
    final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposable(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
    }
}
