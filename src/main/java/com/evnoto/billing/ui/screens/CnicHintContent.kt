/*
 * Shows the hint under the CNIC field, switching to a prompt for the full 13 digits once input
 * exists but fails validation.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CnicHintContent(
    private val cnic: MutableState<String>,
    private val cnicOk: Boolean,
) {
    @Composable
    operator fun invoke() {
        // An empty field always gets the general hint, whatever cnicOk says.
        Text(
            text = if (cnic.value.isNotEmpty() && !cnicOk)
                "Enter all 13 digits of your CNIC"
            else
                "Needed to open your account. Already with Bluewave? Use the same CNIC for another connection.",
        )
    }
}
