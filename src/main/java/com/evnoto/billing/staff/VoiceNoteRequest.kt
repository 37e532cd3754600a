/*
 * Builds what is needed to fetch a complaint's voice note: the URL and an authorization header.
 */
package com.evnoto.billing.staff

import android.net.Uri
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.OceanApi

internal class VoiceNoteRequest(
    private val viewModel: StaffViewModel,
    private val complaintId: String,
) : () -> Pair<Uri, Map<String, String?>> {
    /**
     * BASE_URL is joined to the path with no separator, so it must end in "/". Auth.token is read
     * on each call and may be null, giving a null header value.
     */
    override fun invoke(): Pair<Uri, Map<String, String?>> =
        Uri.parse("${OceanApi.BASE_URL}api/admin/complaints/$complaintId/voice-note") to
            mapOf("Authorization" to Auth.token)
}
