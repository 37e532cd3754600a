/*
 * Starts a call at once when RECORD_AUDIO is already held, and otherwise asks for it through the
 * supplied launcher.
 */
package com.evnoto.billing

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.evnoto.billing.call.CallController

/**
 * Zero is PackageManager.PERMISSION_GRANTED, so any other result launches the request.
 */
internal class RequestMicPermissionAction(private val context: Context, private val micForCall: ManagedActivityResultLauncher<String, Boolean>) : () -> Unit { override fun invoke() { if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) CallController.startCall() else micForCall.launch("android.permission.RECORD_AUDIO") } }
