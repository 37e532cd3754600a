/*
 * Draws the Material 3 dropdown trailing arrow. Its direction follows the shared areaOpen flag,
 * which other handlers set and reset.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AreaOpenSwitchContent(areaOpen: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = areaOpen.value)
}
