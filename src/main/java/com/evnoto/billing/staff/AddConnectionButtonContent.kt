package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

object AddConnectionButtonContent : Function3<Any?, Composer?, Int, Unit> {
    override fun invoke(p1: Any?, changed: Composer?, bits: Int) {
        // Skips only when, of mask 0x51, just bit 0x10 is set and the composer permits skipping.
        if (((bits and 0x51) == 16) && changed!!.skipping) {
            changed.skipToGroupEnd()
        } else {
            changed!!.call {
            Text("Add connection")
            }
        }
    }
}
