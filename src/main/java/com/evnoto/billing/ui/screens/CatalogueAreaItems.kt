/*
 * Adds catalogue-area filter chips to a lazy list. Tapping a chip writes its id into the shared
 * `areaId` state. Which chip shows as selected comes from the separately passed `draftArea`, so
 * the caller must keep the two in step for a tap to show up.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.CatalogueArea
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.fillMaxWidth

/** A horizontally scrolling row of filter chips, one per catalogue area. */
internal fun LazyListScope.catalogueAreaItems(
    areas: List<CatalogueArea>,
    areaId: MutableState<String?>,
    draftArea: CatalogueArea?,
) {
    // The whole chip row is one lazy item, so it scrolls sideways within that item rather than
    // becoming one list entry per area.
    item {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip is selected when its id equals `draftArea`'s id. A null `draftArea` leaves
            // every chip unselected, and areas that share an id would all show as selected
            // together.
            areas.forEach { area ->
                val isSelected = area.id == draftArea?.id
                // Tapping a chip that is already selected writes the same id again, so this row
                // cannot clear the selection.
                FilterChip(
                    selected = isSelected,
                    onClick = { areaId.value = area.id },
                    label = {
                        Text(area.displayName(), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.fillMaxWidth())
                    },
                    leadingIcon = if (isSelected) {
                        { Icon(Icons.Filled.Check, contentDescription = null) }
                    } else {
                        // A null leading icon leaves unselected chips without the check mark shown
                        // on the selected one.
                        null
                    },
                )
            }
        }
    }
}
