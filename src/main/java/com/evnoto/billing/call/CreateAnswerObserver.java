/*
 * Turns the callback from creating a session description into the resume of one waiting coroutine,
 * so the caller can suspend until the description exists; the set callbacks do nothing.
 */
package com.evnoto.billing.call;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class CreateAnswerObserver implements SdpObserver {
    final CancellableContinuation cont;

    public CreateAnswerObserver(CancellableContinuation continuation) {
        this.cont = continuation;
    }

    public final void onCreateFailure(String error) {
        Continuation continuation = this.cont;
        // The error text becomes an IllegalStateException inside a failed result, which the
        // resumed coroutine then throws.
        continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(error)));
    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
        Continuation continuation = this.cont;
        // Passing the description itself resumes with a success value.
        continuation.resumeWith(sessionDescription);
    }

    public final void onSetFailure(String error) {
    }

    public final void onSetSuccess() {
    }
}
