package com.evnoto.billing

class ListFetchCoroutine(private val vm: AppViewModel) {

    /** Loads the list through an authenticated call; null on any failure. */
    suspend fun invoke(): List<*>? {
        // Null covers both a failed call and a response whose data is null.
        return try {
            vm.authedCall { vm.api.myRequests(it) }.data
        } catch (t: Throwable) {
            null
        }
    }
}
