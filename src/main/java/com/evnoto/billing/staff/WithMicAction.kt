package com.evnoto.billing.staff

/**
 * Calls withMic, handing it MicGrantedAction to run.
 */
internal /* synthetic */ class WithMicAction(private val withMic: (() -> Unit) -> Unit) : () -> Unit {
    override fun invoke() {
        withMic(MicGrantedAction)
    }
}
