/*
 * Loads the profile through the view model's authed call, returning null on any failure.
 */
package com.evnoto.billing

import com.evnoto.billing.data.Profile

class LoadProfileAction(private val vm: AppViewModel) {
    suspend fun run(): Profile? {
        return runCatching { vm.authedCall { vm.api.profile(it) }.data }.getOrNull()
    }
}
