/*
 * Supplies the content of the add-connection button, drawing the fixed "Add connection" label
 * unless the changed flags match and the composer reports skipping.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

object AddConnectionButtonContent : Function3<Any?, Composer?, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer?, changed: Int) {
        if (((changed and 0x51) == 16) && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer!!.call {
            Text("Add connection")
            }
        }
    }
}
