package com.evnoto.billing.update;

import g0.p0_2;

public final class LifecycleObserverDisposable implements p0_2 {
    final androidx.lifecycle.p_2 lifecycle;
    final androidx.lifecycle.s_2 observer;

    public LifecycleObserverDisposable(androidx.lifecycle.p_2 lifecycle, f3.a_2 observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycle.c(this.observer);
    }
}
