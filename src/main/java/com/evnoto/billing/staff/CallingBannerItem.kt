/*
 * Shows a warning-toned label counting ringing calls, with a button that switches tabs through
 * onTab.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.call.RingingCall

@Composable
fun CallingBannerItem(ringing: State<List<RingingCall>>, onTab: (String) -> Unit) {
    // One call reads "1 customer is calling"; three read "3 customers are calling".
    StatusLabel("${ringing.value.size} customer${if (ringing.value.size == 1) " is" else "s are"} calling", StatusTone.Warn) { OpenCallsTabButton(onTab) }
}
