package com.evnoto.billing

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** Runs the action at once when RECORD_AUDIO is granted; otherwise keeps it
 *  pending and asks for the permission. */
class RecordAudioPermissionHandler(
    private val context: Context,
    private val requestPermission: ManagedActivityResultLauncher<String, Boolean>,
    private val pendingPermCallback: MutableState<(() -> Unit)?>,
) : (() -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
            == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            // Only one pending action is kept; a second call before the result replaces it.
            pendingPermCallback.value = onGranted
            // The action is not run here; it waits for the permission result.
            requestPermission.launch(android.Manifest.permission.RECORD_AUDIO)
        }
    }
}
