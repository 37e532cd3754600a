/*
 * Builds a callback that stores each Boolean it receives into areaOpen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private fun AreaOpenSetter(areaOpen: MutableState<Boolean>): (Boolean) -> Unit = { areaOpen.value = it }
