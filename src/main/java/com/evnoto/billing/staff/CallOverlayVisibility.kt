/*
 * Shows the call screen inside an animated visibility scope, feeding it the current call state and
 * binding each call control to a handler object.
 */
package com.evnoto.billing.staff

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.evnoto.billing.call.CallState
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.ui.call.CallScreen

@Composable
internal fun AnimatedVisibilityScope.CallOverlayVisibility(call: State<CallState>, withMic: (() -> Unit) -> Unit) {
    // Both info and caller read call.value, so one state change refreshes both; the withMic
    // wrapper is rebuilt only when withMic changes.
    CallScreen(
        info = call.value,
        onRequestMicThenConnect = remember(withMic) { WithMicAction(withMic) },
        onBack = ReloadCallsAction,
        onToggleMute = CallActionReference(2, CallManager),
        onToggleSpeaker = CallActionReference(3, CallManager),
        onHangup = CallActionReference(1, CallManager),
        onAnswer = CallActionReference(4, CallManager),
        caller = call.value.from
    )
}
