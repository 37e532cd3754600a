/*
 * Adapts the create-description callbacks of an SdpObserver to a suspended coroutine, resuming the
 * stored continuation once with either the new description or an error, while both set callbacks
 * are left empty.
 */
package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class CreateSdpObserver implements SdpObserver {
    final CancellableContinuation cont;

    public CreateSdpObserver(CancellableContinuation continuation) {
        this.cont = continuation;
    }

    public final void onCreateFailure(String error) {
        Continuation continuation = this.cont;
        // The failed result carries an IllegalStateException built from the error text, so the
        // waiting coroutine throws it.
        continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(error)));
    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
        Continuation continuation = this.cont;
        // The bare description counts as a successful result.
        continuation.resumeWith(sessionDescription);
    }

    public final void onSetFailure(String error) {
    }

    public final void onSetSuccess() {
    }
}
