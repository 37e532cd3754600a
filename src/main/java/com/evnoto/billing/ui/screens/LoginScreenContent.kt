/*
 * Composable that holds the login screen's arguments and passes them unchanged, in the same order,
 * to LoginScreen; both sign-in callbacks are suspend functions that return a nullable string.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable

internal class LoginScreenContent(
	private val initialCode: String,
	private val onSignIn: suspend (String, String) -> String?,
	private val onBack: () -> Unit,
	private val initialStaffEmail: String,
	private val onStaffSignIn: suspend (String, String) -> String?,
	private val startAsStaff: Boolean,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { LoginScreen(initialCode, onSignIn, onBack, initialStaffEmail, onStaffSignIn, startAsStaff) }
}
