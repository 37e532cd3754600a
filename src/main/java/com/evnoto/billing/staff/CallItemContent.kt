/*
 * Shows one call from the list as a card. It works out from the call's string fields whether the
 * call is inbound or missed, then passes that to CallPanelContent.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.ui.components.SurfaceCard

@Composable
fun CallItemContent(
    items: List<StaffCall>,
    index: Int,
    onCall: (String?, String, String) -> Unit,
) {
    val call = items[index]
    val inbound = call.direction == "INBOUND"
    // A declined call also counts as missed. Any other status is treated as answered, including
    // one with different letter case.
    val missed = call.status == "MISSED" || call.status == "DECLINED"
    SurfaceCard {
        CallPanelContent(missed = missed, call = call, onCall = onCall, inbound = inbound)
    }
}
