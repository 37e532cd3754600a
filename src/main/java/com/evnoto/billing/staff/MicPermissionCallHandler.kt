/*
 * Builds a call-starting callback. If RECORD_AUDIO is already granted, it starts the call at once.
 * Otherwise it stores the call details in pendingCall and asks for the permission.
 */
package com.evnoto.billing.staff

import android.content.Context
import android.content.pm.PackageManager
import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.evnoto.billing.call.CallManager

fun MicPermissionCallHandler(
    context: Context,
    micForCall: ActivityResultLauncher<String>,
    pendingCall: MutableState<Triple<String, String, String>?>,
): (String, String, String) -> Unit = { id, name, code ->
    val hasMic = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    if (hasMic) CallManager.startCall(id, name, code)
    else {
        // Stored before the launch so that the id, name and code are still at hand when the
        // asynchronous permission result comes back.
        pendingCall.value = Triple(id, name, code)
        micForCall.launch(Manifest.permission.RECORD_AUDIO)
    }
}
