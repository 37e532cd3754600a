package com.evnoto.billing.call
// Interim: lets the start path compile until the call engines (issue 9) land.
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
data class TempCallState(val callId: String? = null)
object CallController { var activity: android.app.Activity? = null; val state = MutableStateFlow(TempCallState()); fun attach(c: Context) {}; fun onRemoteAction(id: String, a: Boolean?) {}; fun endCall() {} }
object CallManager { var activity: android.app.Activity? = null; val state = MutableStateFlow(TempCallState()); fun attach(c: Context) {}; fun onRemoteAction(id: String, a: Boolean?) {}; fun endCall() {}; fun reset() {} }
