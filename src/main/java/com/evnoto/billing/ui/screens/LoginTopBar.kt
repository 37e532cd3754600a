/*
 * Lays out two login actions in a row. The first is a text button that fires the staff callback.
 * The second is a round, filled button that fires the customer callback. Both callbacks are fixed
 * at construction, so the row only forwards clicks and holds no state of its own.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

internal class LoginTopBar(
    private val onStaffLogin: () -> Unit,
    private val onCustomerLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        TextButton(onClick = onStaffLogin, contentPadding = PaddingValues(horizontal = 10.dp)) {
            StaffButtonLabel()
        }
        Button(
            onClick = onCustomerLogin,
            modifier = Modifier.padding(end = 8.dp),
            shape = CircleShape,
            contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
        ) {
            // The content receives the button's own RowScope through this, not the outer scope
            // parameter.
            SignInButtonContent(this)
        }
    }
}
