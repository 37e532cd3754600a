/*
 * Builds the answer handler for a pending call prompt. On confirm it starts the stored call, and
 * in every case it clears the pending entry so the prompt goes away.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.call.CallManager

internal fun PendingCallConfirm(pendingCall: MutableState<Triple<String, String, String>?>): (Boolean) -> Unit = { confirmed ->
        pendingCall.value?.let { (id, name, code) -> if (confirmed) CallManager.startCall(id, name, code) }
        pendingCall.value = null
    }
