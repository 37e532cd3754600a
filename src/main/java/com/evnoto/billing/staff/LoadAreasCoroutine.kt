package com.evnoto.billing.staff

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Starts the refresh on the view model's own scope. */
private suspend fun LoadAreasCoroutine(vm: StaffViewModel) {
    // Returns right after launching; the refresh runs on viewModelScope, not the caller's scope.
    vm.viewModelScope.launch(block = AreaListLoader(vm, null))
}
