/*
 * Wraps a call to the view model's refreshData in a suspend run method.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelRefreshJob(
    private val vm: AppViewModel
) {
    suspend fun run(scope: CoroutineScope) { vm.refreshData() }
}
