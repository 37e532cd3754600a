/*
 * Loads the summary via the view model's authenticated call wrapper.
 */
package com.evnoto.billing

class SummaryLoadCoroutine(private val vm: AppViewModel) {

    suspend fun invoke(): Any =
        vm.authedCall { SummaryCoroutine(vm).invoke(it) }
}
