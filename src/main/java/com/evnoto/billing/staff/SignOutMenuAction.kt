/*
 * Click handler that closes the menu first, then calls onSignOut with null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class SignOutMenuAction(val onSignOut: (String?) -> Unit, val menu: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        menu.value = false
        onSignOut(null)
    }
}
