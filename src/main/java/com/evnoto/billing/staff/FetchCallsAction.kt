package com.evnoto.billing.staff

class FetchCallsAction(private val viewModel: StaffViewModel) {
    /**
     * Suspends on the api call; its exceptions reach the caller.
     */
    operator suspend fun invoke(token: String): List<CallRecord> {
        return viewModel.api.calls(token).data?.items.orEmpty()
    }
}
