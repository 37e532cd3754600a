/*
 * Fetches the summary from the API with the given authorization value.
 */
package com.evnoto.billing

class SummaryCoroutine(private val vm: AppViewModel) {

    suspend fun invoke(auth: String) =
        vm.api.summary(auth)
}
