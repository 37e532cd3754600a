/*
 * Raises the shared month count by one, capped at 12, so a click at 12 does nothing.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableIntState

internal class IncrementMonthsAction(
	private val months: MutableIntState,
) : (() -> Unit) {
	override fun invoke() { if (months.intValue < 12) months.intValue = months.intValue + 1 }
}
