/*
 * Uploads a recorded voice reply for complaint id and shows the complaint that the upload returns.
 * The recording is reset only after the upload returns, so if uploadVoiceReply throws, recorded
 * keeps its value.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint
import java.io.File

internal suspend fun SendVoiceReplyJob(
    vm: StaffViewModel,
    id: String,
    file: File,
    seconds: Int,
    complaint: MutableState<StaffComplaint?>,
    recorded: MutableState<Boolean?>,
) {
    // File the complaint from the recording, then clear the recording either way.
    vm.uploadVoiceReply(id, file, seconds)?.let { complaint.value = it }
    // Runs only after uploadVoiceReply returns; a null result leaves complaint as it was.
    recorded.value = null
}
