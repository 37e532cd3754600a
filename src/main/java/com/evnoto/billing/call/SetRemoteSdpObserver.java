package com.evnoto.billing.call;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SetRemoteSdpObserver implements SdpObserver {
    final CancellableContinuation cont;

    public SetRemoteSdpObserver(CancellableContinuationImpl continuation) {
        this.cont = continuation;
    }

    public final void onCreateFailure(String error) {
    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
    }

    public final void onSetFailure(String error) {
        Continuation continuation = this.cont;
        continuation.resumeWith(z3.a_2.b0(new IllegalStateException(error)));
    }

    public final void onSetSuccess() {
        Continuation continuation = this.cont;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
