/*
 * Permission callback that starts a call only when microphone access was granted.
 */
package com.evnoto.billing

import com.evnoto.billing.call.CallController

internal object MicResultHandler : (Boolean) -> Unit { override fun invoke(granted: Boolean) { if (granted) CallController.startCall() } }
