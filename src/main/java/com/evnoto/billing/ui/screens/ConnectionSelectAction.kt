/*
 * A click handler for a connection entry that may start a switch, then calls onDismiss.
 */
package com.evnoto.billing.ui.screens

import androidx.lifecycle.viewModelScope
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.ConnectionInfo
import kotlinx.coroutines.launch

/** Tapping a connection switches the active one, then dismisses. */
class ConnectionSelectAction(
    private val vm: AppViewModel,
    private val info: ConnectionInfo,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The switch is skipped when id is null, a switch is already in progress, or the
        // connection is already current. A null current value counts as not current.
        info.id?.let { id ->
            if (!vm.switching && info.current != true) {
                // The switch is launched asynchronously, so onDismiss runs before it completes.
                vm.viewModelScope.launch { vm.switchConnection(id) }
            }
        }
        onDismiss()
    }
}
