/*
 * Builds the column content for one connection draft in an editable list: a header showing its
 * position, with a delete button from the second entry on, followed by the plan picker from
 * showStaffPlans. Every edit copies conns.value, changes only entry i and writes the copy back, so
 * the state always receives a new list. A null plan from the picker is stored as an empty planId.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compat.showStaffPlans
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.textPrimary

/**
 * Returns a lambda instead of composing directly, so the caller decides which column receives the
 * content; i must still be a valid index in conns when any callback runs.
 */
internal fun StaffConnectionsContent(
    vm: StaffViewModel,
    d: ConnectionDraft,
    conns: MutableState<List<ConnectionDraft>>,
    i: Int,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The label is one-based after the first entry: index 0 shows "Connection" and index 2
        // shows "Connection 3".
        Text(
            text = if (i == 0) "Connection" else "Connection ${i + 1}",
            modifier = Modifier.weight(1f),
            color = OceanThemeAccessor.currentOceanColors().textPrimary,
            style = MaterialTheme.typography.titleSmall,
        )
        // Only additional connections can be removed; the first one is always kept
        if (i > 0) {
            // Removing entry i shifts every later entry down one place, so their indices and
            // labels change on the next composition.
            IconButton(onClick = { conns.value = conns.value.toMutableList().apply { removeAt(i) } }) {
                Icon(
                    Icons.Outlined.Delete,
                    contentDescription = "Remove connection",
                    tint = OceanThemeAccessor.currentOceanColors().danger
                )
            }
        }
    }
    Spacer(Modifier.height(8.dp))
    showStaffPlans(
        vm,
        d.areaId,
        d.planId,
        d.customAmount,
        { areaId ->
            conns.value = conns.value.toMutableList().apply { set(i, get(i).copy(areaId = areaId)) }
        },
        { planId ->
            conns.value = conns.value.toMutableList().apply { set(i, get(i).copy(planId = planId?.id.orEmpty())) }
        },
        { customAmount ->
            conns.value = conns.value.toMutableList().apply { set(i, get(i).copy(customAmount = customAmount)) }
        },
    )

}
