/*
 * Lets a coroutine wait on a set-description call: a successful set resumes the stored
 * continuation with Unit, a failed one with an IllegalStateException carrying the error text, and
 * the create callbacks are left empty.
 */
package com.evnoto.billing.call;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SetRemoteSdpObserver implements SdpObserver {
    final CancellableContinuation cont;

    public SetRemoteSdpObserver(CancellableContinuation continuation) {
        this.cont = continuation;
    }

    public final void onCreateFailure(String error) {
    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
    }

    public final void onSetFailure(String error) {
        Continuation continuation = this.cont;
        // The failure is wrapped in a result so the resumed coroutine throws the exception.
        continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(error)));
    }

    public final void onSetSuccess() {
        Continuation continuation = this.cont;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
