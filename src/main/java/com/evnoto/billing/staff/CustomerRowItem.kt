/*
 * Renders one customer as a clickable, outlined card inside a lazy list item and hands that
 * customer to onOpen when tapped.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.border

@Composable
internal fun LazyItemScope.CustomerRowItem(
    customers: List<StaffCustomer>,
    index: Int,
    onOpen: (StaffCustomer) -> Unit,
) {
    // The index comes from a count of list.size, so it stays in range as long as the list and
    // count match.
    val customer = customers[index]
    Surface(
        onClick = { onOpen(customer) },
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, OceanThemeAccessor.colors.border),
    ) { CustomerCardContent(customer) }
}
