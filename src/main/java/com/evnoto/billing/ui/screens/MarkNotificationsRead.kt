/*
 * Marks every notification read locally at once, then syncs that state in the view model's
 * coroutine scope.
 */
package com.evnoto.billing.ui.screens

import androidx.lifecycle.viewModelScope
import com.evnoto.billing.AppViewModel
import kotlinx.coroutines.launch

internal fun MarkNotificationsRead(vm: AppViewModel) {
    // With nothing unread, both the list copy and the sync call are skipped.
    if (vm.unreadCount == 0) {
        return
    }
    vm.unreadCount = 0
    vm.notifications = vm.notifications.map { card -> card.copy(read = true) }
    vm.viewModelScope.launch {
        vm.syncReadNotifications()
    }
}
