package com.evnoto.billing.call

// Asks the server to start a call to the given customer.
suspend fun CallManager.startCustomerCall(token: String, customerId: String) =
    staffApi.startCall(token, mapOf("customerId" to customerId))
