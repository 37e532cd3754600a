/*
 * Builds a click handler that closes the area dropdown first, then reports the chosen area id,
 * with a null id sent as an empty string.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffArea

private fun AreaSelectAction(onArea: (String) -> Unit, area: StaffArea, areaOpen: MutableState<Boolean>) = { areaOpen.value = false; onArea(area.id ?: "") }
