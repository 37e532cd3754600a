package com.evnoto.billing

suspend fun ChallanCreateMessage(vm: AppViewModel, months: Int): String {
    // A null response body still yields a message, just without a challan number.
    val challan = with(vm) { authedCall { api.createChallan(it, CreateChallanRequest(months)) } }.data
    // An empty challan number would leave a double space behind.
    return "Challan ${challan?.challanNumber.orEmpty()} is ready. Pay it at the bank, then upload the receipt."
        .replace("  ", " ")
}
