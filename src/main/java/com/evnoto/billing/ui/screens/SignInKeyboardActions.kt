/*
 * Lets a keyboard action submit the sign-in form: the action object holds the form's focus
 * manager, coroutine scope, state holders and both sign-in callbacks, and on each invocation hands
 * them to a private forwarder, which calls app.billing.compat.submitLogin.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.evnoto.billing.ui.castTo
import kotlinx.coroutines.CoroutineScope

/** Wrapper that validates and submits the sign-in form from keyboard actions. */
private class SignInKeyboardActions(
    private val focus: FocusManager,
    private val scope: CoroutineScope,
    private val staff: MutableState<Boolean>,
    private val email: MutableState<String>,
    private val code: MutableState<String>,
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val onStaffSignIn: (String, String, String) -> Unit,
    private val onSignIn: (String, String, String) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        // The KeyboardActionScope is ignored; the forwarder passes focus, scope and both callbacks
        // through castTo but the state holders as they are, so writes the callee makes to error or
        // loading reach this wrapper's own holders.
        validateAndSubmitLogin(
            focus,
            scope,
            staff,
            email,
            code,
            password,
            error,
            loading,
            onStaffSignIn,
            onSignIn
        )
    }
}

/** compat [app.billing.compat.submitLogin] under this file's name; the arguments go on unchanged. */
private fun validateAndSubmitLogin(
    focus: FocusManager,
    scope: CoroutineScope,
    staff: MutableState<Boolean>,
    email: MutableState<String>,
    code: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    onStaffSignIn: (String, String, String) -> Unit,
    onSignIn: (String, String, String) -> Unit,
) = app.billing.compat.submitLogin(focus.castTo(), scope.castTo(), staff, email, code, password, error, loading, onStaffSignIn.castTo(), onSignIn.castTo())
