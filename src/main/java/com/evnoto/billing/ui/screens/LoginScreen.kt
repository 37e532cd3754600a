package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import app.billing.compat.signInScreen

/**
 * The sign-in screen: customer code or (when [onStaffSignIn] is given) staff email, and a
 * password. Each callback returns the message to show, or null when the sign-in went through.
 */
@Composable
fun LoginScreen(
    initialCode: String,
    onSignIn: suspend (String, String) -> String?,
    onBack: (() -> Unit)?,
    initialStaffEmail: String,
    onStaffSignIn: (suspend (String, String) -> String?)?,
    startAsStaff: Boolean,
) = signInScreen(initialCode, onSignIn, onBack, initialStaffEmail, onStaffSignIn, startAsStaff)
