// The sign-in form's submit task and action.
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import g0.castTo
import kotlinx.coroutines.CoroutineScope

/**
 * [SignInSubmitCoroutine] as the block that [app.billing.compat.submitLogin] launches: the callbacks arrive in
 * their compiled form (a suspend (String, String) -> String? is a Function3 with the continuation last).
 */
@Suppress("UNUSED_PARAMETER")
fun SignInTask(
    onStaffSignIn: (Any?, Any?, Any?) -> Any?, onSignIn: (Any?, Any?, Any?) -> Any?, staff: g0.g1_2, email: g0.g1_2, password: g0.g1_2, code: g0.g1_2,
    error: g0.g1_2, loading: g0.g1_2, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    SignInSubmitCoroutine(onStaffSignIn.castTo(), onSignIn.castTo(), staff.castTo(), email.castTo(), password.castTo(), code.castTo(), error.castTo(), loading.castTo())
}

/** [app.billing.compat.submitLogin] as [LoginSubmitAction] calls it. */
internal fun submit(
    focus: FocusManager, scope: CoroutineScope, staff: MutableState<Boolean>, email: MutableState<String>,
    code: MutableState<String>, password: MutableState<String>, error: MutableState<String?>,
    loading: MutableState<Boolean>, onStaffSignIn: (String, String, String) -> Unit, onSignIn: (String, String, String) -> Unit,
) = app.billing.compat.submitLogin(focus, scope, staff, email, code, password, error, loading, onStaffSignIn.castTo(), onSignIn.castTo())
