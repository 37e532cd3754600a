/*
 * Fills the overflow dropdown with a Reset entry shown only to admins, then Close, a divider and
 * Sign out. Each click goes to its own action object, built from the menu-open flag and, as
 * needed, the screen state or the sign-out callback.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.OverflowMenuContent(vm: StaffViewModel, menu: MutableState<Boolean>, screen: MutableState<StaffScreen?>, onSignOut: (String?) -> Unit) {
    // isAdmin is read on each recomposition, so the Reset entry follows the current role.
    if (vm.isAdmin()) {
        DropdownMenuItem(
            text = { Text("Reset") },
            onClick = CashCollectionMenuAction(menu, screen),
            leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
        )
    }
    DropdownMenuItem(
        text = { Text("Close") },
        onClick = CloseMenuAction(menu, screen),
        leadingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
    )
    // The divider separates Sign out from the entries above it.
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Sign out") },
        onClick = SignOutMenuAction(onSignOut, menu),
        leadingIcon = { Icon(Icons.Default.ExitToApp, contentDescription = null) },
    )
}
