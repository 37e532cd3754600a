/*
 * Renders both CallScreen overloads with a Compose test rule. The first test keeps a CallState in
 * a mutableStateOf and steps it through Incoming, Outgoing, Connecting, Connected, Ended and back
 * to the default, checking each phase's text and pressing its buttons. Every callback appends a
 * word to clicks, so the final list checks which buttons each phase offers and the order they were
 * pressed in. The second test renders the staff form and checks that its Answer button goes
 * through onRequestMicThenConnect.
 */
package com.evnoto.billing.call

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnoto.billing.ui.call.CallScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachPhaseShowsItsTextAndButtons() {
        // The state lives in a mutableStateOf so that each later assignment recomposes the screen.
        val state = mutableStateOf(CallState(phase = CallPhase.Incoming, callId = "c1", from = "Ahmed Raza · OCN-0012"))
        val clicks = mutableListOf<String>()
        rule.setContent {
            CallScreen(
                state = state.value,
                onAnswer = { clicks += "answer" },
                onDecline = { clicks += "decline" },
                onHangUp = { clicks += "hangup" },
                onToggleMute = { clicks += "mute" },
                onToggleSpeaker = { clicks += "speaker" },
                onDismiss = { clicks += "close" },
                onRetry = { clicks += "retry" },
            )
        }
        rule.onNodeWithText("Ahmed Raza · OCN-0012").assertIsDisplayed()
        rule.onNodeWithText("Incoming call…").assertIsDisplayed()
        rule.onNodeWithText("Decline").performClick()
        rule.onNodeWithText("Answer").performClick()

        state.value = state.value.copy(phase = CallPhase.Outgoing)
        // waitForIdle lets recomposition finish before the next query.
        rule.waitForIdle()
        rule.onNodeWithText("Calling…").assertIsDisplayed()
        // The Outgoing phase's Cancel maps to onHangUp, so it records "hangup".
        rule.onNodeWithText("Cancel").performClick()

        state.value = state.value.copy(phase = CallPhase.Connecting)
        rule.waitForIdle()
        // The Connecting phase is only checked for its text. No button is pressed, so it adds
        // nothing to clicks.
        rule.onNodeWithText("Connecting…").assertIsDisplayed()

        // connectedAt lies 65_000 ms in the past: 65 s is 1 minute 5 seconds, shown as "1:05".
        // Because isMuted is true, the mute button reads "Unmute".
        state.value = state.value.copy(phase = CallPhase.Connected, connectedAt = System.currentTimeMillis() - 65_000, isMuted = true)
        rule.waitForIdle()
        rule.onNodeWithText("1:05").assertIsDisplayed()
        rule.onNodeWithText("Unmute").performClick()
        rule.onNodeWithText("Speaker").performClick()
        // This is the second "hangup" in the expected list.
        rule.onNodeWithText("Hang up").performClick()

        state.value = state.value.copy(phase = CallPhase.Ended, endedText = CallController.DROPPED)
        rule.waitForIdle()
        rule.onNodeWithText(CallController.DROPPED).assertIsDisplayed()
        rule.onNodeWithText("Call again").performClick()
        rule.onNodeWithText("Close").performClick()

        // A default CallState removes the whole screen, which the test finds by its "call-screen"
        // tag.
        state.value = CallState()
        rule.waitForIdle()
        rule.onNodeWithTag("call-screen").assertDoesNotExist()
        // The expected list pairs with the presses above: Decline, Answer, Cancel, Unmute,
        // Speaker, Hang up, Call again, Close.
        assertEquals(listOf("decline", "answer", "hangup", "mute", "speaker", "hangup", "retry", "close"), clicks)
    }

    @Test
    fun staffFormAnswersThroughTheMicrophoneCheck() {
        var asked = false
        rule.setContent {
            CallScreen(
                info = CallState(phase = CallPhase.Incoming, callId = "c2", from = "Ahmed Raza"),
                onRequestMicThenConnect = { asked = true },
                onBack = {},
                onToggleMute = {},
                onToggleSpeaker = {},
                onHangup = {},
                onAnswer = {},
                caller = "Ahmed Raza",
            )
        }
        // On the staff form, Answer asks for the microphone through onRequestMicThenConnect. The
        // test does not check that onAnswer is called.
        rule.onNodeWithText("Answer").performClick()
        assertTrue(asked)
    }
}
