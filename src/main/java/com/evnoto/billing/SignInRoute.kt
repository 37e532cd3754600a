/*
 * Renders LoginScreen for the login route from a call site that supplies the Composer and change
 * flags itself. The screen call, with the customer and staff sign-in references and the staff-tab
 * flag, is wrapped in a composable lambda. That lambda is then invoked as a (Composer, Int)
 * function with the given composer and changed bits.
 */
package com.evnoto.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.screens.LoginScreen

/**
 * The "login" route with the composer passed by hand: the sign-in screen with the customer path
 * ([onSignIn]) and the staff path ([onStaffSignIn]); [asStaff] opens it on the staff tab.
 */
internal fun SignInScreen(
    initialCode: String,
    onSignIn: SignInReference,
    onBack: () -> Unit,
    initialStaffEmail: String,
    onStaffSignIn: SignInReference,
    asStaff: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        LoginScreen(initialCode, onSignIn, onBack, initialStaffEmail, onStaffSignIn, asStaff)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
