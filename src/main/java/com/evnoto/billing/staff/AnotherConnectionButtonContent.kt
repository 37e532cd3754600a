/*
 * Defines the inside of a button row for adding another connection: a small plus icon, a gap, then
 * the label.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AnotherConnectionButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Another connection (area or package)")
}
