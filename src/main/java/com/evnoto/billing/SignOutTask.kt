/*
 * Signs out by clearing the stored session, the view model's user data and the saved personal
 * snapshots, then optionally posts a message.
 */
package com.evnoto.billing

import com.evnoto.billing.data.SnapshotStore

internal suspend fun SignOutTask(vm: AppViewModel, message: String?) {
    vm.session.clear()
    vm.token = ""
    vm.profile = null
    vm.summary = null
    vm.ledger = emptyList()
    vm.challans = emptyList()
    vm.complaints = emptyList()
    vm.notifications = emptyList()
    vm.unreadCount = 0
    vm.connectionsList = emptyList()
    SnapshotStore.clearPersonal(vm.app)
    vm.staff = false
    vm.auth = AuthState.SignedOut
    // A null message sends nothing.
    message?.let { vm.messageChannel.send(it) }
}
