package com.evnoto.billing

class FetchMyRequestsAction(private val vm: AppViewModel) {
    /**
     * Unlike the other actions, s goes straight to the API without authedCall.
     */
    suspend fun run(s: String) = vm.api.myRequests(s)

}
