/*
 * Coroutine block that reloads the call history through loadCalls. The continuation argument is
 * accepted and dropped, and the scope passed to invoke is not used.
 */
package com.evnoto.billing.staff

import kotlinx.coroutines.CoroutineScope

/** After a call ends or is answered: reloads the call history ([LiveEventCollector]'s launched block). */
class RefreshOnCallEvent(
    private val viewModel: StaffViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCalls()
}
