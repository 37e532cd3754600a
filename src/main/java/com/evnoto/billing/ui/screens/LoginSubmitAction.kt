/*
 * No-argument submit handler that holds the focus manager, coroutine scope, form states and both
 * sign-in callbacks, and passes them all to submit on each call. The staff flag, email, code,
 * password, error and loading are held as MutableState objects, not plain values, so each call
 * passes the live states instead of snapshots taken at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

internal class LoginSubmitAction(
	private val focus: FocusManager,
	private val scope: kotlinx.coroutines.CoroutineScope,
	private val staff: MutableState<Boolean>,
	private val email: MutableState<String>,
	private val code: MutableState<String>,
	private val password: MutableState<String>,
	private val error: MutableState<String?>,
	private val loading: MutableState<Boolean>,
	private val onStaffSignIn: (String, String, String) -> Unit,
	private val onSignIn: (String, String, String) -> Unit,
) : () -> Unit {
	override fun invoke() {
		submit(
			focus = focus, scope = scope, staff = staff, email = email, code = code,
			password = password, error = error, loading = loading,
			onStaffSignIn = onStaffSignIn, onSignIn = onSignIn,
		)
	}
}
