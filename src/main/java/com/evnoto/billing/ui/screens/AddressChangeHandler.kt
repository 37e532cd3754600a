/*
 * Stores each edited address in the shared state, so anything that reads it recomposes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class AddressChangeHandler(
	private val address: MutableState<String>,
) : ((String) -> Unit) {
	override fun invoke(newAddress: String) { address.value = newAddress }
}
