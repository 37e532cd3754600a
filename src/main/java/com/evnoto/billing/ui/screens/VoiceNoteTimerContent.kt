/*
 * Passes the view model, complaint id and nullable seconds value straight to VoiceNoteBubble.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun VoiceNoteTimerContent(vm: AppViewModel, complaintId: String, seconds: Int?) {
    VoiceNoteBubble(vm, complaintId, seconds)
}
