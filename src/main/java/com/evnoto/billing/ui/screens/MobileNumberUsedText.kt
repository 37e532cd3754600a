/*
 * Stateless composable label with the text Mobile number used, shared as a single object.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MobileNumberUsedText : (@Composable () -> Unit) {
	@Composable
	override fun invoke() { Text("Mobile number used") }
}
