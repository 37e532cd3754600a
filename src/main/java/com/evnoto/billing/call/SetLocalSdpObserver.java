/*
 * Bridges the callback from setting a session description to a suspended coroutine: success
 * resumes it with Unit, failure resumes it with an IllegalStateException holding the error text,
 * and both create callbacks are ignored.
 */
package com.evnoto.billing.call;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SetLocalSdpObserver implements SdpObserver {
    final CancellableContinuation cont;

    public SetLocalSdpObserver(CancellableContinuation continuation) {
        this.cont = continuation;
    }

    public final void onCreateFailure(String error) {
    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
    }

    public final void onSetFailure(String error) {
        Continuation continuation = this.cont;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(error)));
    }

    public final void onSetSuccess() {
        Continuation continuation = this.cont;
        // Unit carries no data; resuming with it only tells the coroutine the set step finished.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
