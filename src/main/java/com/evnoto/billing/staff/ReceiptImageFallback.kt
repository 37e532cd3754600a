/*
 * Shows a warning-toned status label saying that the receipt image could not be loaded.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone

@Composable
internal fun ReceiptImageFallback() {
    StatusLabel("The receipt image could not be loaded.", tone = StatusTone.Warn)
}
