/*
 * Empty-state placeholder with the bills icon, saying that monthly bills start on the connection
 * anniversary.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.billsIcon

@Composable
fun NoBillsEmptyState() {
    EmptyState(billsIcon, "No bills yet", "Your first monthly bill appears here on your connection anniversary.")
}
