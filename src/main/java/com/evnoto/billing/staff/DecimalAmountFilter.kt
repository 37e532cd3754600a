package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/** Keeps only digits and decimal points of the typed amount. */

private fun DecimalAmountFilter(amount: MutableState<String>) = { raw: String -> amount.value = raw.filter { it.isDigit() || it == '.' } }
