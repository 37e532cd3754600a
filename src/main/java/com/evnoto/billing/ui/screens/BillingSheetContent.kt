/*
 * Holds the view model and both callbacks for BillingSheet, so the sheet can be shown later with
 * no arguments.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

/**
 * Captures the view model and both callbacks so the sheet can be passed as content.
 */
class BillingSheetContent(private val vm: AppViewModel, private val onDismiss: () -> Unit, private val onOpen: (String) -> Unit) {
    @Composable
    operator fun invoke() = BillingSheet(vm, onDismiss, onOpen)
}
