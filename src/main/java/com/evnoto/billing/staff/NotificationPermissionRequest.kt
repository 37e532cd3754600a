/*
 * Asks for the notification-posting runtime permission when it is not yet granted, through a
 * launcher the caller registered beforehand.
 */
package com.evnoto.billing.staff

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestNotificationPermission(context: Context, notifPermission: ActivityResultLauncher<String>) {
    // On Android 13+, check runtime permission and launch the request if missing
    if (Build.VERSION.SDK_INT >= 33) {
        val granted = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
        // PackageManager.PERMISSION_GRANTED is 0, so any other result starts the permission
        // request.
        if (granted != 0) {
            notifPermission.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}
