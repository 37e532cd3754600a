/*
 * Uploads a voice reply for an id, sending the audio part with its length in seconds as a plain
 * text field.
 */
package com.evnoto.billing.staff

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun VoiceReplyUploader(vm: StaffViewModel, id: String, part: MultipartBody.Part, seconds: Int, token: String) = vm.api.voiceReply(token, id, part, seconds.toString().toRequestBody("text/plain".toMediaType()))
