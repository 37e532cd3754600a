/*
 * Opens the login screen in staff mode by setting both shared Compose flags to true.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

class OpenLoginLambda(private val loginAsStaff: MutableState<Boolean>, private val showLogin: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        loginAsStaff.value = true; showLogin.value = true
    }
}
