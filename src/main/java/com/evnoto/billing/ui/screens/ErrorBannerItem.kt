/*
 * Shows the view model's catalogue error as a bad-toned status label inside a lazy list, with an
 * action slot built from the same view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone

/** Catalogue error banner shown as a list item. */
class ErrorBannerItem(
    private val vm: AppViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The !! throws if catalogueError is null, so this item must only be added while an error
        // is set.
        StatusLabel(vm.catalogueError!!, StatusTone.Bad, action = { ErrorBannerAction(vm) })
    }
}
