/*
 * Complaint record with ticket, category, status, admin notes and optional voice-note details and
 * replies.
 */
package com.evnoto.billing.data

/**
 * Every field defaults to null, so any subset of fields can be supplied.
 */
data class Complaint(
    val id: String? = null,
    val ticketNumber: String? = null,
    val subject: String? = null,
    val description: String? = null,
    val category: String? = null,
    val status: String? = null,
    val adminNotes: String? = null,
    val hasVoiceNote: Boolean? = null,
    val voiceNoteSeconds: Int? = null,
    val voiceReplies: List<VoiceReply>? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
