/*
 * Records a cash collection for one customer through the view model's api. Blank notes are sent as
 * null.
 */
package com.evnoto.billing.staff

suspend fun StaffViewModel.CollectCashSuspend(token: String, customerId: String, amount: Double, notes: String?) = api.collectCash(
    token, mapOf(
        "customerId" to customerId,
        "amount" to amount,
        "notes" to notes.takeUnless { it.isNullOrBlank() },
    ),
)
