/*
 * Builds a click handler that launches SendVoiceReplyJob on the given coroutine scope with the
 * complaint id, recorded file and length, so the click returns at once.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

private fun SendRecordingAction(scope: CoroutineScope, vm: StaffViewModel, id: String, file: File, seconds: Int, complaint: MutableState<StaffComplaint?>, recorded: MutableState<Boolean?>): () -> Unit = { scope.launch { SendVoiceReplyJob(vm, id, file, seconds, complaint, recorded) }
    }
