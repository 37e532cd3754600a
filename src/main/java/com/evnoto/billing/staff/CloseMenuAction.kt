/*
 * Returns a handler that hides the menu and clears the selected staff screen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

internal fun CloseMenuAction(menu: MutableState<Boolean>, screen: MutableState<StaffScreen?>) = { menu.value = false; screen.value = null }
