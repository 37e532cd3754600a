/*
 * Token-taking loader that returns the view model API's challans envelope.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope

private class ChallansLoader(private val vm: AppViewModel) :
    suspend (String) -> ApiEnvelope<*> {
    override suspend fun invoke(token: String) = vm.api.challans(token)
}
