package com.evnoto.billing

/** Submits a complaint with trimmed subject and description. */
internal suspend fun AppViewModel.submitComplaint(
    category: String, subject: String, description: String, bearerToken: String,
): ComplaintCreated = api.createComplaint(
    bearerToken, mapOf(
        "category" to category,
        "subject" to subject.trim(),
        "description" to description.trim(),
    )
)
