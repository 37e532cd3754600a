package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable

internal class LoginScreenContent(
	private val initialCode: String,
	private val onSignIn: (String, String, String) -> Unit,
	private val onBack: () -> Unit,
	private val initialStaffEmail: String,
	private val onStaffSignIn: (String, String, String) -> Unit,
	private val startAsStaff: Boolean,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { LoginScreen(initialCode, onSignIn, onBack, initialStaffEmail, onStaffSignIn, startAsStaff) }
}
