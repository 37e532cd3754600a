/*
 * Draws two tabs bound to a shared int state, where index 0 is monthly bills and 1 is challans.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
internal fun BillTypeTabs(tab: MutableIntState) {
    // A tab is selected when its index equals the state, and clicking it writes that index back.
    listOf("Monthly bills", "Challans").forEachIndexed { i, label ->
        Tab(
            selected = tab.intValue == i,
            onClick = { tab.intValue = i },
            text = { Text(label) },
        )
    }
}
