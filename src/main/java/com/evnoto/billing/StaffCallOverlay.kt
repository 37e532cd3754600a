/*
 * Shows the call screen over the staff console whenever CallManager's state is in any phase other
 * than Idle, and AnimatedVisibility animates it in and out. Actions that need the microphone go
 * through RecordAudioPermissionHandler. That handler gets the permission launcher and a slot
 * holding the deferred action. The launcher's callback runs that action only when permission was
 * granted, and it empties the slot either way.
 */
package com.evnoto.billing

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.call.CallPhase
import com.evnoto.billing.staff.CallOverlayVisibility

/** The staff call overlay: the call screen over the console while a call is on; answering asks for the microphone first. */
@Composable
fun StaffCallOverlay() {
    val call = CallManager.state.collectAsState()
    val context = LocalContext.current
    // Holds at most one action waiting for the permission answer. It is remembered so it survives
    // recomposition while the system dialog is up.
    val pending = remember { mutableStateOf<(() -> Unit)?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) pending.value?.invoke()
        // Cleared even on refusal, so a later grant cannot run an action the user asked for
        // earlier.
        pending.value = null
    }
    val withMic = RecordAudioPermissionHandler(context, launcher, pending)
    AnimatedVisibility(visible = call.value.phase != CallPhase.Idle) {
        CallOverlayVisibility(call, withMic)
    }
}
