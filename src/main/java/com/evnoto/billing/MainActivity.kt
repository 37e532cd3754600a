package com.evnoto.billing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnoto.billing.call.CallController
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.data.LiveHub

class MainActivity : ComponentActivity() {

    /**
     * Activity-scoped view model, handed to helpers through getViewModel.
     */
    val vm: AppViewModel by viewModels()

    /** The view model, under the name the route content reads. */
    val viewModel: AppViewModel get() = vm

    /**
     * Tab requested by a notification tap (the "tab" extra of an OPEN intent).
     * Null = no tab was requested.
     */
    val requestedTab = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge so the content is drawn behind the system bars: transparent
        // status bar, default navigation bar scrim. Must be set before setContent.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )

        // Hand the call controller an Activity context.
        CallController.activity = this
        // And the staff call manager.
        CallManager.activity = this

        // If launched from a notification, route its intent.
        handleIntent(intent)

        // Compose content root.
        setContent { ThemedContent(this) }
    }

    /**
     * Handles the launch intent of a notification:
     *
     *  • `com.evnoto.billing.OPEN` → remembers the requested tab from the "tab" extra.
     *  • `com.evnoto.billing.CALL` → shows the activity over the lock screen and turns the
     *    screen on (API 27+), then passes the call id and the optional answer to the
     *    staff [CallManager] or the customer [CallController].
     *
     * Called from [onCreate] (cold start) and [onNewIntent] (app already running).
     */
    fun handleIntent(intent: android.content.Intent?) {
        if (intent == null) return
        when (intent.action) {
            // Notification tap. The caller tells us which tab to open.
            "com.evnoto.billing.OPEN" ->
                requestedTab.value = intent.getStringExtra("tab")
            "com.evnoto.billing.CALL" -> {
                // Window flags are applied before the callId check, so even a CALL intent without
                // an id shows over the lock screen and wakes the screen.
                if (Build.VERSION.SDK_INT >= 27) {
                    // Present the ringing UI over the lock screen + wake it (full-screen call).
                    ActivityWindowHelper.showOverLockScreen(this)
                    ActivityWindowHelper.turnScreenOn(this)
                }
                // Without a callId nothing is forwarded to either controller.
                val callId = intent.getStringExtra("callId") ?: return
                // true = answer, false = decline; null = no action given.
                val answer = if (intent.hasExtra("answer"))
                    // hasExtra keeps a missing extra apart from an explicit false; getBooleanExtra
                    // alone would turn "no action" into a decline.
                    intent.getBooleanExtra("answer", false) else null
                // Staff mode is read on every intent and decides which controller receives the
                // action.
                val staff = LiveHub.staffMode
                val micOk = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                // Answering without the mic permission passes no answer, so the call
                // is not answered directly.
                if (answer == true && !micOk) {
                    // Decline and no-action pass through without the mic check; only an answer is
                    // turned into null.
                    if (staff) CallManager.onRemoteAction(callId, null)
                    else CallController.onRemoteAction(callId, null)
                } else if (staff) CallManager.onRemoteAction(callId, answer)
                else CallController.onRemoteAction(callId, answer)
            }
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // Routes intents that arrive while the activity exists, updating the tab state the running
        // content already reads.
        handleIntent(intent)
    }

    companion object {
        /**
         * Static accessors let other files reach the private tab state and view model of a given
         * activity.
         */
        @JvmStatic
        fun getRequestedTab(activity: MainActivity): MutableState<String?> = activity.requestedTab

        @JvmStatic
        fun getViewModel(activity: MainActivity): AppViewModel = activity.vm
    }
}
