/*
 * Lowers the shared month count by one but never below 1, so a click at 1 does nothing.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableIntState

internal class DecrementMonthsAction(
	private val months: MutableIntState,
) : (() -> Unit) {
	override fun invoke() { if (months.intValue > 1) months.intValue = months.intValue - 1 }
}
