/*
 * Fills a dropdown with one menu item per area from the view model, each labelled with the area's
 * name.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffArea

@Composable
fun ColumnScope.AreaDropdownContent(vm: StaffViewModel, areaOpen: MutableState<Boolean>, onArea: (StaffArea) -> Unit) {
    // getAreas is called on each recomposition. Each item's click goes to an AreaSelectAction
    // built from the callback, that area and the open flag.
    vm.getAreas().forEach { area ->
        DropdownMenuItem(text = { Text(area.name) }, onClick = AreaSelectAction(onArea, area, areaOpen))
    }
}
