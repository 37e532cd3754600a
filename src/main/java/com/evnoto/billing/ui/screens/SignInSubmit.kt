// The sign-in form's submit task and action.
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.evnoto.billing.ui.castTo
import kotlinx.coroutines.CoroutineScope

/**
 * [SignInSubmitCoroutine] as the block that [app.billing.compat.submitLogin] launches: the callbacks arrive in
 * their compiled form (a suspend (String, String) -> String? is a Function3 with the continuation last).
 */
@Suppress("UNUSED_PARAMETER")
fun SignInTask(
    onStaffSignIn: (Any?, Any?, Any?) -> Any?, onSignIn: (Any?, Any?, Any?) -> Any?, staff: MutableState<Boolean>, email: MutableState<String>, password: MutableState<String>,
    code: MutableState<String>, error: MutableState<String?>, loading: MutableState<Boolean>, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    SignInSubmitCoroutine(onStaffSignIn.castTo(), onSignIn.castTo(), staff, email, password, code, error, loading)
}

/** [app.billing.compat.submitLogin] as [LoginSubmitAction] calls it. */
internal fun submit(
    focus: FocusManager, scope: CoroutineScope, staff: MutableState<Boolean>, email: MutableState<String>,
    code: MutableState<String>, password: MutableState<String>, error: MutableState<String?>,
    loading: MutableState<Boolean>, onStaffSignIn: (String, String, String) -> Unit, onSignIn: (String, String, String) -> Unit,
) = app.billing.compat.submitLogin(focus, scope, staff, email, code, password, error, loading, onStaffSignIn.castTo(), onSignIn.castTo())
