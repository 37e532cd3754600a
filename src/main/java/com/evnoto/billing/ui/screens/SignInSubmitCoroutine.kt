/*
 * Runs one sign-in attempt and writes its outcome into screen state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

public suspend fun SignInSubmitCoroutine(
    onStaffSignIn: (suspend (String, String) -> String?)?,
    onSignIn: suspend (String, String) -> String?,
    staff: MutableState<Boolean>,
    email: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
): Unit {
    val result: String?;
    if (staff.value) {
        // Staff mode signs in with email and password; without a staff handler the result is null.
        result = if (onStaffSignIn == null) null else onStaffSignIn.invoke(email.value, password.value);
    } else {
        result = onSignIn.invoke(code.value, password.value);
    }
    // The returned text becomes the error, so null clears it; loading then ends.
    error.value = result;
    loading.value = false;
}
