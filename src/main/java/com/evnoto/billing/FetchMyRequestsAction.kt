package com.evnoto.billing

class FetchMyRequestsAction(private val vm: AppViewModel) {
    /**
     * Unlike the other actions, auth goes straight to the API without authedCall.
     */
    suspend fun run(auth: String) = vm.api.myRequests(auth)

}
