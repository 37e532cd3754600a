/*
 * Supplies the initial staff-mode state: a new mutable state that is true only when the screen
 * starts as staff and a staff sign-in handler exists.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class IsStaffSignInEnabled(
        private final val startAsStaff: Boolean,
        private final val onStaffSignIn: (suspend (String, String) -> String?)?
    ) : () -> MutableState<Boolean>
{
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(this.startAsStaff && onStaffSignIn != null);
    }
}
