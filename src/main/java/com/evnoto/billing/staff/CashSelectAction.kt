/*
 * A no-argument click handler that calls onCash with its stored id.
 */
package com.evnoto.billing.staff

class CashSelectAction(val onCash: (String) -> Unit, val id: String) : Function0<Unit> {
    override fun invoke() {
        onCash(id)
    }
}
