/*
 * Records one submission, with its status, upload time and confirmed amount all held as nullable
 * strings.
 */
package com.evnoto.billing.data

/**
 * The nested challan is optional and defaults to null, just like the challanId string.
 */
data class Submission(
    val id: String? = null,
    val challanId: String? = null,
    val status: String? = null,
    val uploadedAt: String? = null,
    val confirmedAmount: String? = null,
    val challan: SubmissionChallan? = null,
)
