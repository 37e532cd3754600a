/*
 * Holds shared composable lambdas for the staff screens, so callers can pass them as slot content
 * instead of redefining them. They cover icons, button labels, a reason text field, a loading
 * spinner and the add-customer form labels. Each value is created once with the object and reused
 * everywhere.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textSecondary

internal object StaffComposables {
    val refreshIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.Refresh,
            contentDescription = "Refresh",
        )
    }
    val moreIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.MoreVert,
            contentDescription = "More",
        )
    }
    val cashSubmissionLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text("Cash submission")
    }
    /**
     * A null contentDescription makes the icon decorative to screen readers, so nearby text must
     * carry its meaning.
     */
    val shoppingCartIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.ShoppingCart,
            contentDescription = null,
        )
    }
    val addLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text("Add", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }
    val addIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.Add,
            contentDescription = null,
        )
    }
    /**
     * The typed text lives in state remembered inside this lambda. It is lost when the field
     * leaves composition, and no caller can read it. SubmitReasonAction instead takes its reason
     * as a separate MutableState.
     */
    val reasonField: @Composable () -> Unit = {
        val reason = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        OutlinedTextField(
            value = reason.value,
            onValueChange = {
                reason.value = it
            },
            label = {
                Text(
                    text = "Reason",
                    color = OceanThemeAccessor.colors.textSecondary,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    /**
     * The spinner is centered across the full width with 16dp padding, so it can sit in a list or
     * column slot.
     */
    val loadingSpinner: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    // Labels and placeholders of the add-customer form.
    val fullNameLabel: @Composable () -> Unit = { FullNameLabel() }
    val cnicLabel: @Composable () -> Unit = { Text("CNIC") }
    /**
     * The placeholder shows the expected dash grouping of the number.
     */
    val cnicPlaceholder: @Composable () -> Unit = { Text("12345-1234567-1") }
    /**
     * WhatsAppNumberLabel() returns a composable function, and the second pair of parentheses
     * invokes it.
     */
    val whatsAppNumberLabel: @Composable () -> Unit = { WhatsAppNumberLabel()() }
    val phonePlaceholder: @Composable () -> Unit = { PhonePlaceholderContent() }
    val addressLabel: @Composable () -> Unit = { InstallationAddressField() }
    /**
     * This is assigned directly rather than wrapped, because it has a RowScope receiver and must
     * be used inside a Row.
     */
    val anotherConnectionButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = AnotherConnectionButtonContent
    val passwordLabel: @Composable () -> Unit = { PasswordFieldContent() }
}
