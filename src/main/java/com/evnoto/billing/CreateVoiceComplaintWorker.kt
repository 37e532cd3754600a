package com.evnoto.billing

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Multipart voice complaint upload. Subject and description are
 *  trimmed; a missing voice length is sent as 0. */
suspend fun AppViewModel.createVoiceComplaint(
    category: String,
    text: MediaType?,
    subject: String,
    description: String,
    voiceSeconds: Int?,
    audio: MultipartBody.Part,
    bearerToken: String,
): ComplaintCreated {
    // Arguments are passed by position, so their order must match the api method's parameters. A
    // missing voiceSeconds is sent as "0".
    return api.createVoiceComplaint(
        bearerToken,
        category.toRequestBody(text),
        subject.trim().toRequestBody(text),
        description.trim().toRequestBody(text),
        (voiceSeconds ?: 0).toString().toRequestBody(text),
        audio,
    )
}
