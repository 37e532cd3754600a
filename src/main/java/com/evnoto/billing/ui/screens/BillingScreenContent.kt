/*
 * Binds an AppViewModel to BillingScreen, so the screen can be passed around and later invoked
 * with no arguments.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

/**
 * Captures the view model so the billing screen can be passed as content.
 */
class BillingScreenContent(private val vm: AppViewModel) {
    @Composable
    operator fun invoke() = BillingScreen(vm)

    /**
     * retryLabel is built once with the companion and shared by every retry button that uses it.
     */
    companion object {
        /** The "Retry" label of the catalogue's retry button. */
        val retryLabel: @Composable RowScope.() -> Unit = { RetryButtonLabel() }
    }
}
