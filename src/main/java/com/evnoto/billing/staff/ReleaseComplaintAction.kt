package com.evnoto.billing.staff

// Release a complaint through the staff API.
internal suspend fun StaffViewModel.releaseComplaintAction(token: String, id: String) =
    api.releaseComplaint(token, id)
