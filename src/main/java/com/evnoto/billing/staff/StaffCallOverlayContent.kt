package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.StaffCallOverlay

@Composable
private fun StaffCallOverlayContent() {
    // Delegates to StaffCallOverlay without passing any parameters.
    StaffCallOverlay()
}
