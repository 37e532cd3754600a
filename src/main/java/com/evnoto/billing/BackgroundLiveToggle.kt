/*
 * Stores the background-live setting in the session, then starts LiveService when enabling or
 * stops it when disabling.
 */
package com.evnoto.billing

import kotlinx.coroutines.CoroutineScope

class BackgroundLiveToggle(
    private val vm: AppViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.session.setBackgroundLive(enabled)
        val ctx = vm.app
        if (enabled) {
            LiveService.startIfEnabled(ctx, false)
        } else {
            // Android's stopService simply returns false when the service isn't running.
            ctx.stopService(
                android.content.Intent(ctx, LiveService::class.java),
            )
        }
    }
}
