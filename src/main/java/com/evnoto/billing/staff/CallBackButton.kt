/*
 * Draws the call icon with the accessibility description "Call back"; it has no click handling of
 * its own.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.billing.compat.callIcon

class CallBackButton {
    @Composable
    operator fun invoke() {
        Icon(callIcon(), contentDescription = "Call back")
    }
}
