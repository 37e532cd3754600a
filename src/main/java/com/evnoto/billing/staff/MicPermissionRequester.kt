package com.evnoto.billing.staff

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

// The microphone permission is only requested when an action needs it; the action waits in pending.
class MicPermissionRequester(val context: Context, val mic: ActivityResultLauncher<String>, val pending: MutableState<(() -> Unit)?>) :
    Function1<() -> Unit, Unit> {
    override fun invoke(action: () -> Unit) {
        // When permission is already granted, the action runs at once and pending is left
        // untouched.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            // Stored before the launch so the result callback can find it. A later request
            // overwrites an action still waiting.
            pending.value = action
            mic.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
