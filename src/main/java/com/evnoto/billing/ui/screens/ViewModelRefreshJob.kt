package com.evnoto.billing.ui.screens

import com.evnoto.billing.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelRefreshJob(
    private val vm: MainViewModel
) {
    /**
     * Suspends the caller until the view model's refreshData returns.
     */
    suspend fun run(scope: CoroutineScope) { vm.refreshData() }
}
