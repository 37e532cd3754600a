/*
 * A suspend function object that sends a plan-change request for an account, with its plan id and
 * notes as body fields.
 */
package com.evnoto.billing

class RequestPlanChangeCall(
    private val vm: AppViewModel,
    private val planId: String,
    private val notes: String,
) : suspend (String) -> PlanRequestResp {
    override suspend fun invoke(accountCode: String): PlanRequestResp =
        vm.api.requestPlanChange(accountCode, mapOf("planId" to planId, "notes" to notes))
}
