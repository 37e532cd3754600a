/*
 * Stores a list copy of the session's speed history on the view model.
 */
package com.evnoto.billing

class SpeedHistoryCoroutine(private val vm: AppViewModel) {

    suspend fun invoke() {
        val history = vm.session.speedHistory()
        vm.setSpeedHistoryList(history.toList())
    }
}
