/*
 * Pairs each staff tab with its label and two icons: the outlined icon for an unselected tab and
 * the filled icon for the selected one.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector

/** The staff console's bottom-bar tabs, in bar order. */
enum class StaffTab(val label: String, val icon: ImageVector, val selectedIcon: ImageVector) {
    /**
     * Declaration order sets each tab's ordinal and the order of entries, so moving a line here
     * changes anything that iterates the tabs.
     */
    Home("Home", Icons.Outlined.Home, Icons.Filled.Home),
    Customers("Customers", Icons.Outlined.People, Icons.Filled.People),
    Complaints("Complaints", Icons.Outlined.SupportAgent, Icons.Filled.SupportAgent),
    Payments("Payments", Icons.Outlined.Receipt, Icons.Filled.Receipt),
    Calls("Calls", Icons.Outlined.Call, Icons.Filled.Call);

    /**
     * Returns the same text as the label property, so callers can use either one.
     */
    fun label(): String = label
}
