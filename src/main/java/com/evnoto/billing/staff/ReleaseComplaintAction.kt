package com.evnoto.billing.staff

// Release a complaint through the staff API.
private suspend fun StaffViewModel.releaseComplaintAction(ref: String, id: String) =
    api.releaseComplaint(ref, id)
