/*
 * Renders a catalogue error as a lazy-list item: a Bad-tone label whose trailing content is
 * ErrorBannerAction's Retry button, which calls vm.loadCatalogue(). The item scope is not read.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone

private class ErrorBannerStatus(private val err: String, private val vm: AppViewModel) {
    @Composable operator fun invoke(item: LazyItemScope) {
        // Shows err in the Bad tone, with ErrorBannerAction as its trailing content.
        StatusLabel(err, StatusTone.Bad) { ErrorBannerAction(vm) }
    }
}
