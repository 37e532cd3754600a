package com.evnoto.billing.staff

// Release a complaint through the staff API.
internal suspend fun StaffViewModel.releaseComplaintAction(ref: String, id: String) =
    api.releaseComplaint(ref, id)
