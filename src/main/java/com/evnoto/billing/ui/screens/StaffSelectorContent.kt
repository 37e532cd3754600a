/*
 * Draws two tabs bound to a shared staff flag: the first is selected while the flag is false, the
 * second while it is true.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnoto.billing.ui.screens.LeaveStaffModeAction as ResetStaffState

/** Two tabs that switch the staff flag. */
class StaffSelectorContent(
    private val staff: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // remember is keyed on both state holders, so each click handler is built once and reused
        // until either holder changes.
        Tab(
            selected = !staff.value,
            onClick = remember(staff, error) { ResetStaffState(staff, error) },
            text = NonStaffTabLabel,
        )
        // This tab's click handler is ResetStaffStateAction, a different class from the aliased
        // LeaveStaffModeAction used by the first tab.
        Tab(
            selected = staff.value,
            onClick = remember(staff, error) { ResetStaffStateAction(staff, error) },
            text = StaffTabLabel,
        )
    }
}
