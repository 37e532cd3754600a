/*
 * A composable function object that, on each invoke, shows the receipt upload dialog with the view
 * model and dismiss callback captured at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import app.billing.compose.ReceiptUploadDialog
import com.evnoto.billing.AppViewModel

/**
 * Composable slot that shows the receipt upload dialog for this view model.
 */
internal class ReceiptUploadDialogContent(
	private val vm: AppViewModel,
	private val onDismiss: () -> Unit,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { ReceiptUploadDialog(vm = vm, onDismiss = onDismiss) }
}
