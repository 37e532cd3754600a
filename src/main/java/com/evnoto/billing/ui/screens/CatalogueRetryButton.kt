/*
 * Draws a text button showing the shared "Retry" label; its click runs ViewModelAction with 1 and
 * the view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun CatalogueRetryButton(vm: AppViewModel) {
    // A new ViewModelAction is built on every recomposition of this wrapper.
    TextButton(onClick = ViewModelAction(1, vm), content = BillingScreenContent.retryLabel)
}
