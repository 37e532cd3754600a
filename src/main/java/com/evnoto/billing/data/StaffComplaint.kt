package com.evnoto.billing.data

/** A complaint as seen by staff. */
data class StaffComplaint(
    val id: String? = null,
    val ticketNumber: String? = null,
    val customerId: String? = null,
    val customerName: String? = null,
    val customerCode: String? = null,
    val subject: String? = null,
    val description: String? = null,
    val category: String? = null,
    val status: String? = null,
    val priority: String? = null,
    val adminNotes: String? = null,
    val assignedToId: String? = null,
    val assignedToName: String? = null,
    val hasVoiceNote: Boolean? = null,
    val voiceNoteSeconds: Int? = null,
    val voiceReplies: List<VoiceReply>? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
