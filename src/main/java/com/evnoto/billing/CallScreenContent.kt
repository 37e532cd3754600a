/*
 * Composable that hands drawing of an active call to BillingScreen.CallScreen.
 */
package com.evnoto.billing

import androidx.compose.runtime.Composable
import com.evnoto.billing.call.CallState

@Composable
fun CallScreenContent(call: CallState) {
    BillingScreen.CallScreen(call)
}
