/*
 * Singleton callback for wherever a () -> Unit is expected after microphone permission is granted.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.call.CallManager

/**
 * Tells CallManager that microphone permission has been granted.
 */
internal /* synthetic */ object MicGrantedAction : () -> Unit {
    override fun invoke() {
        CallManager.onMicGranted()
    }
}
