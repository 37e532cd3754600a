/*
 * Requests the notification permission through the given launcher, but only when it is missing.
 */
package com.evnoto.billing

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

/** Asks for POST_NOTIFICATIONS on Android 13+ when it isn't granted yet. */
internal suspend fun NotificationPermissionRequest(
    context: Context,
    notifPermission: ManagedActivityResultLauncher<String, Boolean>,
) {
    // The permission is a runtime permission only from API 33, and older versions need no request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        // Returns right away, and the grant result reaches the launcher's own callback.
        notifPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
