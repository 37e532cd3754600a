/*
 * Row-scoped button label that shows fixed text for rejecting a receipt.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.RejectButtonLabel() {
    Text("Reject receipt")
}
