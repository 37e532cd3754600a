/*
 * Renders the temporary-password row for a CreatedCustomer; a null customer, customer code or
 * password turns into empty text, so the card still renders and copies.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.ui.components.Caption

/** Shows the created customer's temporary password with a button to copy it. */
@Composable
internal fun TemporaryPasswordCard(created: CreatedCustomer, clipboard: ClipboardManager) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Caption(created.temporaryPassword.orEmpty())
        // The clipboard gets both values in one string, "Login: <code>  Password: <password>",
        // while the caption shows only the password.
        TextButton(onClick = { clipboard.setText(AnnotatedString("Login: ${created.customer?.customerCode.orEmpty()}  Password: ${created.temporaryPassword.orEmpty()}")) }) {
            Text("Copy")
        }
    }
}
