/*
 * Sends a complaint and returns the confirmation text shown to the user. Without a voice note it
 * goes through SubmitComplaintWorker. With one, the file is read into an audio/mp4 multipart part
 * named voiceNote, sent through CreateVoiceComplaintWorker, and then deleted.
 */
package com.evnoto.billing

import com.evnoto.billing.data.Complaint
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun submitComplaintCoroutine(voiceNote: File?, vm: AppViewModel, category: String, subject: String, description: String, voiceSeconds: Int?): String {
    val data: Complaint? = if (voiceNote == null) authedCall(vm, SubmitComplaintWorker(vm, category, subject, description)).data else {
        val textType = "text/plain".toMediaType()
        val audioBody = voiceNote.readBytes().toRequestBody("audio/mp4".toMediaType())
        val part = MultipartBody.Part.createFormData("voiceNote", voiceNote.name, audioBody)
        val result = authedCall(vm, CreateVoiceComplaintWorker(vm, category, textType, subject, description, voiceSeconds, part)).data
        // If authedCall throws, this line is never reached and the recording stays on disk.
        voiceNote.delete()
        result
    }
    // A missing ticket number leaves a double space behind
    return "Complaint ${data?.ticketNumber.orEmpty()} registered. Our team will get back to you.".replace("  ", " ")
}
