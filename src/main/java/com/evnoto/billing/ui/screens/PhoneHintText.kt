/*
 * Phone field hint: it shows the error text only when the field holds non-blank text and phoneOk
 * is false, so a blank field keeps the default hint.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PhoneHintText(
	private val phone: MutableState<String>,
	private val phoneOk: Boolean,
) : (@Composable () -> Unit) {
	@Composable
	override fun invoke() {
		Text(
			if (phone.value.isNotBlank() && !phoneOk) "Enter a Pakistani mobile number"
			else "We\u2019ll call and WhatsApp you on this number",
		)
	}
}
