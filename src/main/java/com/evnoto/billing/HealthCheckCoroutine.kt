package com.evnoto.billing

class HealthCheckCoroutine(private val vm: AppViewModel) {

    suspend fun invoke() {
        // Any throwable is swallowed, so a failed health check never reaches the caller.
        try {
            vm.api.health()
        } catch (t: Throwable) {
            // Failures of the health check are ignored.
        }
    }
}
