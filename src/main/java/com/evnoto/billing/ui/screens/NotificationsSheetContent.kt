/*
 * Builds the column-scoped content of a notifications sheet: a heading, a small gap, then either
 * an empty-state message or a lazy list built from the view model. The list rows come from
 * ComplaintsLazyListBuilder, which also receives onOpen, the caller's callback that takes a
 * string. The outer column applies navigation bar padding, so the sheet's content stays clear of
 * the system navigation bar.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.theme.ThemeColors
import com.evnoto.billing.ui.theme.heading

fun NotificationsSheetContent(
    vm: AppViewModel,
    onOpen: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.navigationBarsPadding(), horizontalAlignment = Alignment.Start) {
        Text(
            "Notifications",
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = ThemeColors.heading,
        )
        Spacer(Modifier.height(8.dp))
        // The branch depends only on whether vm.notifications is empty, so even one entry switches
        // from the message to the list.
        if (vm.notifications.isEmpty()) {
            EmptyState(
                Icons.Outlined.Notifications,
                "No notifications yet",
                "Bills, payment confirmations and complaint updates show up here.",
            )
        } else {
            // The bottom padding is added after the last row, so the final entry is not flush
            // against the sheet's lower edge.
            LazyColumn(content = ComplaintsLazyListBuilder(vm, onOpen), contentPadding = PaddingValues(bottom = 24.dp))
        }
    }
}
