/*
 * Runs block with the busy flag raised and sends its returned text to the message channel, or the
 * error's user message on failure. A 401 ends the session and sends no message.
 */
package com.evnoto.billing

import com.evnoto.billing.data.SessionExpired
import com.evnoto.billing.data.toUserMessage
import retrofit2.HttpException

/** Runs a guarded action: busy flag, message, and refresh on success. */
internal class RunGuardedCoroutine(
    private val vm: AppViewModel,
    private val block: suspend () -> String,
    private val onDone: (Boolean) -> Unit,
) {
    suspend fun run() {
        var ok = false
        vm.setBusyFlag(true)
        try { vm.getMessageChannel().send(block()); ok = true }
        catch (e: Exception) {
            if (e is HttpException && e.code() == 401) vm.endSession(SessionExpired().message)
            else vm.getMessageChannel().send(e.toUserMessage())
        }
        finally { vm.setBusyFlag(false) }
        // onDone runs after the busy flag is cleared. ok is true only if block and the send both
        // succeeded, and only then is account data refreshed.
        onDone(ok)
        if (ok) vm.refreshAccountData()
    }
}
