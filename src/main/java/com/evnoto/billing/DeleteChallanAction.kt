/*
 * Deletes a challan through an authenticated call and returns a confirmation message.
 */
package com.evnoto.billing

/* ---------- actions ---------- */

suspend fun DeleteChallanAction(vm: AppViewModel, id: String): String {
    vm.authedCall { DeleteChallanCall(vm, id, it) }
    return "Challan deleted. You can create a new one."
}
