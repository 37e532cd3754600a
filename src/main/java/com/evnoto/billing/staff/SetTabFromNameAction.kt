/*
 * Sets the current tab to whatever StaffTab.valueOf returns for the given name.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class SetTabFromNameAction(private val tab: MutableState<StaffTab>) : (String) -> Unit {
    override fun invoke(name: String) {
        tab.value = StaffTab.valueOf(name)
    }
}
