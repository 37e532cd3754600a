/*
 * Renders the billing header: a top app bar whose title shows the selected tab and whose actions
 * receive the notices flag and view model, followed by a thin loading strip.
 */
package com.evnoto.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingTabsContent(vm: AppViewModel, tab: MutableState<BillingTab>, showNotices: MutableState<Boolean>) {
    Column(Modifier) {
        TopAppBar(
            title = { TabContent(tab) },
            actions = { TopBarContent(showNotices, vm) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        )
        // Both branches are 2 dp tall, so toggling loading swaps the strip without shifting the
        // content below it, and the track uses the bar's container colour.
        if (vm.isLoading()) LinearProgressIndicator(Modifier.fillMaxWidth().height(2.dp), trackColor = MaterialTheme.colorScheme.primaryContainer)
        else Spacer(Modifier.height(2.dp))
    }
}
