/*
 * Draws the staff screen header, with a 22dp logo mark followed by a column holding a title and
 * the staff role. The title follows the selected tab, and the role line turns vm.role into a
 * readable label. Both texts take their colors from the current Ocean theme colors.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.R
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

@Composable
internal fun StaffHeaderContent(vm: StaffViewModel, tab: State<StaffTab>) {
    Row {
        Image(painterResource(R.drawable.ocean_mark), null, Modifier.size(22.dp))
        Spacer(Modifier.width(10.dp))
        Column {
            // On the Home tab the title reads "Ocean office"; any other tab shows its own label().
            Text(
                if (tab.value == StaffTab.Home) "Ocean office" else tab.value.label(),
                color = OceanThemeAccessor.currentOceanColors().textPrimary,
                style = MaterialTheme.typography.titleLarge)
            // Only "SUPER_ADMIN" and "ADMIN" get their own labels; any other role value, for
            // example "EDITOR", shows "Staff".
            Text(when (vm.role) { "SUPER_ADMIN" -> "Super admin"; "ADMIN" -> "Admin"; else -> "Staff" },
                color = OceanThemeAccessor.currentOceanColors().textSecondary, style = MaterialTheme.typography.labelSmall)
        }
    }
}
