/*
 * Bundles five no-argument actions in one function object picked by kind: 0 refreshes a
 * StaffViewModel and reruns its customer search, 1 to 3 call hangUp, toggleMute or toggleSpeaker,
 * and any other kind calls dismissEnded.
 */
package com.evnoto.billing.staff

import androidx.lifecycle.viewModelScope
import com.evnoto.billing.call.CallManager
import kotlinx.coroutines.launch

internal /* synthetic */ class CallActionReference(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // The receiver is cast only here, so a kind paired with the wrong receiver type throws on
        // invoke, not at construction.
        when (kind) {
            0 -> {
                val vm = receiver as StaffViewModel
                vm.loadToday()
                vm.loadComplaints()
                vm.loadCalls()
                vm.loadPayments()
                vm.searchCustomers(vm.customerQuery, reset = true)
            }
            1 -> (receiver as CallManager).hangUp()
            2 -> (receiver as CallManager).toggleMute()
            3 -> (receiver as CallManager).toggleSpeaker()
            else -> (receiver as CallManager).dismissEnded()
        }
    }
}
