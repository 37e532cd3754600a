/*
 * A suspend function object that asks the API to create a challan for an account, sending its
 * month count as "months".
 */
package com.evnoto.billing

class CreateChallanCall(
    private val vm: AppViewModel,
    private val months: Int,
) : suspend (String) -> ChallanResp {
    override suspend fun invoke(accountCode: String): ChallanResp {
        return vm.api.createChallan(accountCode, mapOf("months" to months))
    }
}
