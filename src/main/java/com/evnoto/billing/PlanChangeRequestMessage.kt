/*
 * Requests a plan change and builds the confirmation message from its reference number.
 */
package com.evnoto.billing

suspend fun PlanChangeRequestMessage(vm: AppViewModel, planId: String, notes: String): String {
    // A missing result leaves the parentheses empty.
    val result = with(vm) { authedCall { api.requestPlanChange(it, PlanChangeRequest(planId, notes)) } }.data
    return "Package change requested (${result?.referenceNumber.orEmpty()}). Ocean will confirm it with you."
}
