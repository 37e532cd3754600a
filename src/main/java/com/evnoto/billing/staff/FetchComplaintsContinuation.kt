package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffApi

/**
 * Loads the complaints for the given token.  The "ACTIVE" filter is sent as no
 * filter at all.
 */
suspend fun StaffViewModel.fetchComplaints(token: String) = run {
    val api: StaffApi = this.api
    // "ACTIVE" maps to null so no filter is sent. Any other value, including null, passes through
    // unchanged.
    val filter = if (complaintFilter == "ACTIVE") null else complaintFilter
    api.complaints(token, filter)
}
