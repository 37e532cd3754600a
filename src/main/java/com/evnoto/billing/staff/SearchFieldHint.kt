/*
 * Supplies the placeholder text for the staff search field.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SearchFieldHint() {
    Text("Name, customer ID or phone")
}
