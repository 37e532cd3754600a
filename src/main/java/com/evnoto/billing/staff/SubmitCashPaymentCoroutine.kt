/*
 * Sends a cash collection for the customer and records any result in done.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.StaffCustomer

suspend fun SubmitCashPaymentCoroutine(
    vm: StaffViewModel,
    c: StaffCustomer,
    amount: MutableState<String>,
    notes: MutableState<String>,
    done: MutableState<CashResult?>
) {
    // A null id is sent as an empty string, and non-numeric amount text throws
    // NumberFormatException. A null result leaves done unchanged.
    vm.collectCash(c.id ?: "", amount.value.toDouble(), notes.value)?.let { done.value = it }
}
