/*
 * Shows a staff area's name followed by its code in parentheses.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffArea

@Composable
private fun AreaHeaderContent(area: StaffArea) {
    Text("${area.name} (${area.code})")
}
