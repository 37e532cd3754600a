/*
 * Opens the login screen in non-staff mode by clearing the staff flag and showing login.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

class DismissLoginLambda(private val loginAsStaff: MutableState<Boolean>, private val showLogin: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        loginAsStaff.value = false; showLogin.value = true
    }
}
