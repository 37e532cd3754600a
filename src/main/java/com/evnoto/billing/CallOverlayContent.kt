/*
 * Composes the call screen for one CallState and supplies only an answer handler, passing null for
 * every other call control. The answer handler is cached across compositions and is rebuilt only
 * when a different permission handler instance arrives.
 */
package com.evnoto.billing

import com.evnoto.billing.call.CallController
import com.evnoto.billing.call.CallState
import com.evnoto.billing.ui.call.CallScreen
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class CallOverlayContent(
    private val call: CallState,
    private val withMic: RecordAudioPermissionHandler,
) : Function3<Any, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(286473692)
        // changedInstance compares by identity, so a new RecordAudioPermissionHandler rebuilds onAnswer. Answering
        // goes through withMic using kind 1, which calls CallController.answer.
        val micChanged = composer.changedInstance(withMic)
        var onAnswer = composer.rememberedValue()
        if (micChanged || onAnswer == Composer.Empty) {
            // The RefreshOrAnswerAction is created only when the lambda runs, not on each
            // composition.
            onAnswer = { withMic.invoke(RefreshOrAnswerAction(1, CallController)) }
            composer.updateRememberedValue(onAnswer)
        }
        composer.endReplaceableGroup()
        CallScreen(
            state = call,
            onAnswer = onAnswer as () -> Unit,
            onHangUp = null,
            onToggleMute = null,
            onToggleSpeaker = null,
            onToggleAi = null,
            onSkip = null,
            onAddNote = null,
            composer = composer,
            compIdx = 0,
            mask = 252,
        )
    }
}
