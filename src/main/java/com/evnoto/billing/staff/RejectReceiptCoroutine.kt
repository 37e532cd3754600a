/*
 * Rejects a receipt by id through the view model's API, sending the reason as a single-entry map.
 */
package com.evnoto.billing.staff

internal suspend fun RejectReceiptCoroutine(vm: StaffViewModel, id: String, reason: String, token: String) =
    vm.getApi().reject(token, id, mapOf("reason" to reason))
