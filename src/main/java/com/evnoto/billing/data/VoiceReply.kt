/*
 * Describes a voice reply by id, length in seconds, admin name and creation time.
 */
package com.evnoto.billing.data

data class VoiceReply(
    val id: String? = null,
    val seconds: Int? = null,
    val adminName: String? = null,
    val createdAt: String? = null
)
