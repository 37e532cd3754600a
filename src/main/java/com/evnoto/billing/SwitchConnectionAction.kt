/*
 * Moves the session to another customer connection by fetching new tokens, stopping live updates
 * and saving the new session. It then clears cached account data, reloads it and restarts live
 * updates. Any exception becomes a user message, and finally always resets the switching flag.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.toUserMessage

class SwitchConnectionAction(private val vm: AppViewModel, private val target: ConnectionInfo, private val id: String) {
    suspend fun run() {
        vm.setSwitchingFlag(true)
        try {
            val envelope = vm.authedCall { vm.api.switchConnection(it, id) }
            val accessToken = envelope.data?.accessToken ?: throw IllegalStateException("Could not switch connection.")
            // Live updates stop before the token swap, and startLiveUpdates restarts them under
            // the new session.
            vm.liveJob?.cancel(); vm.clearLiveJob(); LiveHub.stop()
            vm.setToken("Bearer $accessToken")
            vm.session.save(vm.authToken, envelope.data!!.refreshToken, target.customerCode)
            vm.setLastCode(target.customerCode ?: "")
            // Emptied so data from the previous connection never shows while refreshAccountData
            // reloads it.
            vm.setSummary(null); vm.setProfile(null); vm.setLedger(emptyList()); vm.setChallans(emptyList()); vm.setComplaints(emptyList()); vm.setNotifications(emptyList()); vm.setUnreadCount(0)
            vm.refreshAccountData()
            vm.startLiveUpdates()
            vm.messageChannel.send("Now showing ${target.customerCode ?: "your other connection"}")
        } catch (e: Exception) { vm.messageChannel.send(e.toUserMessage()) }
        finally { vm.setSwitchingFlag(false) }
    }
}
