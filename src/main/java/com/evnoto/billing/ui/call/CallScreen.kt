/*
 * Draws the full-screen call UI from a CallState snapshot. The main CallScreen picks the status
 * line and the buttons by phase, and two more overloads adapt it for the staff console and for an
 * overlay that calls it from non-composable code with a composer. The screen only reads state:
 * every button forwards to a callback, so phase changes come from whoever owns the CallState, and
 * the screen recomposes with the new value. elapsed keeps its own ticking clock for the connected
 * timer.
 */
package com.evnoto.billing.ui.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnoto.billing.call.CallController
import com.evnoto.billing.call.CallPhase
import com.evnoto.billing.call.CallState
import kotlinx.coroutines.delay

/**
 * Accent colours: Green for Answer and Call again, Red for Decline, Cancel and Hang up.
 */
private val Green = Color(0xFF1E9E5A)
private val Red = Color(0xFFD93B3B)

/**
 * The in-call and ringing screen, for both sides. What it shows follows [state]'s phase:
 * Incoming (caller, Decline / Answer), Outgoing ("Calling…", Cancel), Connecting, Connected
 * (timer from connectedAt, Mute, Speaker, Hang up), Ended (endedText, Close, and "Call again"
 * when [onRetry] is given), Idle (nothing). A null action hides its button.
 */
@Composable
fun CallScreen(
    state: CallState,
    onAnswer: (() -> Unit)?,
    onDecline: (() -> Unit)?,
    onHangUp: (() -> Unit)?,
    onToggleMute: (() -> Unit)?,
    onToggleSpeaker: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    onRetry: (() -> Unit)? = null,
    caller: String = state.from,
    modifier: Modifier = Modifier,
) {
    // Idle returns before any Surface is emitted, so the screen takes no space and carries no test
    // tag. The Idle branches further down are never reached.
    if (state.phase == CallPhase.Idle) return
    // testTag gives the screen and its status line fixed names that test finders can look up.
    Surface(modifier = modifier.fillMaxSize().testTag("call-screen"), color = Color(0xFF0F1B2D), contentColor = Color.White) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            Box(
                modifier = Modifier.size(96.dp).background(Color(0x33FFFFFF), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(initials(caller), fontSize = 34.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(20.dp))
            Text(caller, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(
                statusText(state),
                modifier = Modifier.testTag("call-status"),
                style = MaterialTheme.typography.titleMedium,
                color = Color(0xCCFFFFFF),
                textAlign = TextAlign.Center,
            )
            // weight(1f) takes all the leftover height, which pushes the action buttons to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))
            when (state.phase) {
                // A button is shown only for a non-null callback. With both callbacks null, the
                // row is still laid out but stays empty.
                CallPhase.Incoming -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    onDecline?.let { RoundAction("Decline", Red, it) }
                    onAnswer?.let { RoundAction("Answer", Green, it) }
                }
                // Outgoing and Connecting share one row, and only the label differs: Cancel while
                // Outgoing, Hang up while Connecting.
                CallPhase.Outgoing, CallPhase.Connecting -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    onHangUp?.let { RoundAction(if (state.phase == CallPhase.Outgoing) "Cancel" else "Hang up", Red, it) }
                }
                CallPhase.Connected -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Each label shows the current state (Unmute while muted, Speaker on while
                        // the speaker is active), and Toggle highlights the button while it is on.
                        onToggleMute?.let { Toggle(if (state.isMuted) "Unmute" else "Mute", state.isMuted, it) }
                        onToggleSpeaker?.let { Toggle(if (state.isSpeaker) "Speaker on" else "Speaker", state.isSpeaker, it) }
                    }
                    Spacer(Modifier.height(28.dp))
                    onHangUp?.let { RoundAction("Hang up", Red, it) }
                }
                CallPhase.Ended -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Close is an outlined button with white text so that it stays readable on the
                    // dark surface.
                    onDismiss?.let { OutlinedButton(onClick = it) { Text("Close", color = Color.White) } }
                    onRetry?.let { RoundAction("Call again", Green, it) }
                }
                CallPhase.Idle -> Unit
            }
        }
    }
}

/** The status line: what the phase means, the running time once connected, or why it ended. */
@Composable
private fun statusText(state: CallState): String = when (state.phase) {
    CallPhase.Incoming -> "Incoming call…"
    CallPhase.Outgoing -> "Calling…"
    CallPhase.Connecting -> "Connecting…"
    // Connected delegates to elapsed, which is composable, and that is why statusText has to be
    // composable as well.
    CallPhase.Connected -> elapsed(state.connectedAt)
    // A null endedText falls back to a generic line.
    CallPhase.Ended -> state.endedText ?: "Call ended"
    // The when has to cover every phase, even though Idle never gets this far.
    CallPhase.Idle -> ""
}

@Composable
private fun elapsed(connectedAt: Long?): String {
    // now is remembered across recompositions, and each write from the loop below recomposes the
    // timer text.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on connectedAt, so a new start time cancels the old loop and starts a fresh one. The
    // loop stops when the text leaves composition.
    LaunchedEffect(connectedAt) {
        while (true) {
            now = System.currentTimeMillis()
            // One tick per second is enough for the seconds display. The first value is written
            // before any delay, so the timer starts at once.
            delay(1000)
        }
    }
    // A null connectedAt gives 0, and a connectedAt later than now is clamped to 0 instead of
    // showing a negative time.
    val seconds = ((now - (connectedAt ?: now)) / 1000).coerceAtLeast(0)
    // Minutes are not capped at 60: for example, 3725 seconds gives 62:05.
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * The main action button: a fixed 56dp height, a fill colour set per action and white text.
 */
@Composable
private fun RoundAction(label: String, color: Color, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
        modifier = Modifier.height(56.dp),
    ) { Text(label, fontWeight = FontWeight.SemiBold) }
}

@Composable
private fun Toggle(label: String, on: Boolean, onClick: () -> Unit) {
    // When on, the colours invert to a white fill with dark text, so the active toggle stands out
    // from the translucent inactive one.
    FilledTonalButton(
        onClick = onClick,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = if (on) Color.White else Color(0x33FFFFFF),
            contentColor = if (on) Color(0xFF0F1B2D) else Color.White,
        ),
    ) { Text(label) }
}

/**
 * Drops everything after " · ", then takes the first letter of up to two words. For example, "ana
 * lee · Support" gives AL, "Cher" gives C, and a blank name gives ?.
 */
private fun initials(name: String): String =
    name.substringBefore(" · ").split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }.ifEmpty { "?" }

/**
 * The staff console's form (staff/CallOverlayVisibility): [onRequestMicThenConnect] answers after
 * the microphone check, [onBack] closes an ended call; [onAnswer] is not used (the console hands
 * it the dismiss action).
 */
@Composable
fun CallScreen(
    info: CallState,
    onRequestMicThenConnect: () -> Unit,
    onBack: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleSpeaker: () -> Unit,
    onHangup: () -> Unit,
    onAnswer: () -> Unit,
    caller: String,
) {
    // Answer runs onRequestMicThenConnect, so the mic check comes before connecting. Decline
    // always goes to CallManager.decline, and onRetry stays null, so an ended call shows only
    // Close.
    CallScreen(
        state = info,
        onAnswer = onRequestMicThenConnect,
        onDecline = com.evnoto.billing.call.CallManager::decline,
        onHangUp = onHangup,
        onToggleMute = onToggleMute,
        onToggleSpeaker = onToggleSpeaker,
        onDismiss = onBack,
        caller = caller,
    )
}

/**
 * The customer overlay's form (CallOverlayContent, which calls it from a plain function with its
 * composer). The customer's own controls default to [CallController]'s when not given; the AI,
 * skip and note actions have no buttons.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CallScreen(
    state: CallState,
    onAnswer: () -> Unit,
    onHangUp: (() -> Unit)?,
    onToggleMute: (() -> Unit)?,
    onToggleSpeaker: (() -> Unit)?,
    onToggleAi: (() -> Unit)?,
    onSkip: (() -> Unit)?,
    onAddNote: (() -> Unit)?,
    composer: Composer,
    compIdx: Int,
    mask: Int,
) {
    // The content is wrapped as a lambda so that it can be invoked directly with the caller's
    // composer. Unlike Composer.call, it is invoked with changed 0, so the force bit is not set;
    // compIdx and the mask are never read. Retry reuses onAnswer and appears only when endedText
    // equals CallController.DROPPED.
    val content: @Composable () -> Unit = {
        CallScreen(
            state = state,
            onAnswer = onAnswer,
            onDecline = CallController::decline,
            onHangUp = onHangUp ?: CallController::endCall,
            onToggleMute = onToggleMute ?: CallController::toggleMute,
            onToggleSpeaker = onToggleSpeaker ?: CallController::toggleSpeaker,
            onDismiss = CallController::dismissEnded,
            onRetry = if (state.endedText == CallController.DROPPED) onAnswer else null,
        )
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
