/*
 * Builds what is needed to fetch one voice reply of a complaint: the URL and an authorization
 * header.
 */
package com.evnoto.billing.staff

import android.net.Uri
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.VoiceReply

internal class VoiceReplyRequest(
    private val viewModel: StaffViewModel,
    private val complaintId: String,
    private val reply: VoiceReply,
) : () -> Pair<Uri, Map<String, String?>> {
    /**
     * The URL and token are built fresh on each call. A null reply id makes the path end in
     * "voice-replies/". BASE_URL must end in "/" because it is joined without a separator.
     */
    override fun invoke(): Pair<Uri, Map<String, String?>> =
        Uri.parse("${OceanApi.BASE_URL}api/admin/complaints/$complaintId/voice-replies/${reply.id.orEmpty()}") to
            mapOf("Authorization" to Auth.token)
}
