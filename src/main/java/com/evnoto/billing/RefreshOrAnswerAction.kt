/*
 * Runs one of two actions chosen by kind: 0 refreshes the receiver view model, and any other value
 * answers through CallController and ignores receiver.
 */
package com.evnoto.billing

import com.evnoto.billing.call.CallController

class RefreshOrAnswerAction(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AppViewModel).refresh()
            else -> CallController.answer()
        }
    }
}
