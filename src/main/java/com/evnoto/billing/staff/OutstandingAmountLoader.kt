/*
 * Loads the outstanding balance for the selected customer and, when the amount field is blank,
 * fills it with a default.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffCustomer

internal suspend fun loadOutstandingAmounts(
    vm: StaffViewModel,
    customer: MutableState<StaffCustomer?>,
    outstanding: MutableState<Double?>,
    amount: MutableState<String>
) {
    // With no selected customer, nothing is fetched and no state changes.
    val customerId = customer.value?.id ?: return
    val fresh = vm.fetchConnections(customerId)
    val match = fresh.firstOrNull { it.id == customerId }
    outstanding.value = match?.outstanding
    if (amount.value.isBlank()) {
        val balance = outstanding.value
        // A positive balance wins; otherwise the parsed monthly bill is used. toLong truncates, so
        // a balance of 1250.75 gives "1250".
        val defaultAmount = if (balance != null && balance > 0.0) balance
        else parseAmount(customer.value?.monthlyBillAmount)
        amount.value = defaultAmount.toLong().toString()
    }
}
