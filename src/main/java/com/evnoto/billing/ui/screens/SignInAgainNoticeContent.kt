/*
 * Composable notice saying that signing in again needs the customer code and password.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SignInAgainNoticeContent {
    @Composable
    operator fun invoke() {
        Text(
            "You’ll need your customer code and password to sign in again.",
        )
    }
}
