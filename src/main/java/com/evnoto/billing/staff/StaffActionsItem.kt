/*
 * Builds a column of staff action buttons inside a lazy-list item: cash collection, add customer
 * and call a customer. Each button goes through StaffScreens.showActionButton with a title,
 * subtitle, icon and click handler, and the first two pass the caller's callbacks straight
 * through.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.PersonAdd

@Composable
internal fun LazyItemScope.StaffActionsItem(vm: StaffViewModel, onCash: () -> Unit, onAddCustomer: () -> Unit, onTab: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Cash collection is shown only when the view model reports admin; for other staff the
        // column starts at Add customer.
        if (vm.isAdmin()) {
            StaffScreens.showActionButton(
                "Cash collection",
                "Take a cash payment at the office",
                Icons.Outlined.Payments,
                onCash
            )
        }
        StaffScreens.showActionButton(
            "Add customer",
            "New connection — one or more packages",
            Icons.Outlined.PersonAdd,
            onAddCustomer
        )
        // The tab callback is wrapped once per onTab value, so the click handler keeps its
        // identity across recompositions.
        StaffScreens.showActionButton(
            "Call a customer",
            "Free in-app call to their Ocean app",
            Icons.Outlined.Call,
            remember(onTab) { CustomersTabClick(onTab) }
        )
    }
}
