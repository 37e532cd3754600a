/*
 * Composable that passes the view model and all five callbacks to BillingScreen, unchanged and in
 * the same order, and adds nothing of its own.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun BillingScreenWrapper(
    vm: AppViewModel,
    onPay: () -> Unit,
    onUploadReceipt: (String) -> Unit,
    onSeeAllBills: () -> Unit,
    onSpeedTest: () -> Unit,
    onSupport: () -> Unit
) {
    BillingScreen(vm, onPay, onUploadReceipt, onSeeAllBills, onSpeedTest, onSupport)
}
