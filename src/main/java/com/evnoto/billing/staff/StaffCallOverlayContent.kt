package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compose.HomeContent

@Composable
private fun StaffCallOverlayContent() {
    // Delegates to HomeContent from app.billing.compose without passing any parameters.
    HomeContent()
}
