/*
 * Registers a permission launcher and hands it, with the current context, to
 * NotificationPermissionRequest.
 */
package com.evnoto.billing.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.NotificationPermissionRequest

/** Asks once for POST_NOTIFICATIONS (Android 13+) while the signed-in screen shows. */
@Composable
fun NotificationPermissionPrompt(vm: AppViewModel) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Keyed on vm, so the request runs when the prompt first composes and again only for a new
    // view model.
    LaunchedEffect(vm) { NotificationPermissionRequest(context, launcher) }
}
