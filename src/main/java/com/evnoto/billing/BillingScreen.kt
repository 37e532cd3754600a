/*
 * Exposes screen composables to callers that pass the composer and changed flags by hand. show
 * casts a composable lambda to its (Composer, Int) form and invokes it with those values, so each
 * wrapper runs the real composable under the caller's composer. CallScreen is the one full
 * composable here: it wires a microphone-permission launcher, a shared pending-action slot and the
 * call overlay together. RootRouteContent passes the route target to the animated screen lambda.
 */
package com.evnoto.billing

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evnoto.billing.call.CallPhase
import com.evnoto.billing.call.CallState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The app's screen composables in the form the route content calls them (composer
 * and changed flags passed by hand); each hands on to the composable itself.
 */
object BillingScreen {
    @Suppress("UNCHECKED_CAST")
    private fun show(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    fun SplashScreen(composer: Composer, changed: Int) = show(composer, changed) { com.evnoto.billing.SplashScreen() }

    fun LaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        show(composer, 0) { androidx.compose.runtime.LaunchedEffect(key, block) }

    /** The customer's call overlay: the call screen over everything while a call is on; answering asks for the microphone first. */
    @Composable
    fun CallScreen(call: CallState) {
        val context = LocalContext.current
        // One state slot is given to both the launcher's result lambda and the permission handler,
        // so both work on the same pending action.
        val pending = remember { mutableStateOf<(() -> Unit)?>(null) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), PendingCallLambda(call, pending))
        val withMic = RecordAudioPermissionHandler(context, launcher, pending)
        // The overlay shows in every phase except Idle and animates in and out as the phase
        // changes.
        AnimatedVisibility(visible = call.phase != CallPhase.Idle) {
            CallOverlayContent(call, withMic).invoke(this, currentComposer, 0)
        }
    }

    fun InvoicesScreen(vm: AppViewModel, requestedTab: MutableState<String?>, composer: Composer, changed: Int) =
        show(composer, changed) { com.evnoto.billing.InvoicesScreen(vm, requestedTab) }
}

/** The root route body: [AnimatedScreenContent] picks the screen for [target]. */
@Composable
fun RootRouteContent(target: String, showLogin: MutableState<Boolean>, activity: MainActivity, loginAsStaff: MutableState<Boolean>) {
    AnimatedScreenContent(showLogin, activity, loginAsStaff).invoke(Unit, target, androidx.compose.runtime.currentComposer, 0)
}
