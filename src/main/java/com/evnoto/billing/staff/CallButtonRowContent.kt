/*
 * Draws the inside of a call button row: an 18-unit call icon, then a 6-unit gap, then the label
 * Call, in that order.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.compat.callIcon
import com.evnoto.billing.ui.Icon
import com.evnoto.billing.ui.Spacer
import com.evnoto.billing.ui.size
import com.evnoto.billing.ui.width
import com.evnoto.billing.ui.Text

internal object CallButtonRowContent : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer is skipping, nothing has changed,
        // so the whole group is skipped instead of drawn again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = callIcon()
            val modifier = Modifier
            Icon(icon, null, size(modifier, 18), 0L, composer, 432, 8)
            Spacer(width(modifier, 6), composer, 6)
            Text("Call", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
