package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compose.StaffCallOverlay

@Composable
private fun StaffCallOverlayContent() {
    // Delegates to StaffCallOverlay from app.billing.compose without passing any parameters.
    StaffCallOverlay()
}
