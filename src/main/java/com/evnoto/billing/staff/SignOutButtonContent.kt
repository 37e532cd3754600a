/*
 * Draws the sign-out button's label, the text Sign out, as a composable with no receiver.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.Text

internal object SignOutButtonContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips the group when the masked change flags equal 2 and the composer is skipping.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text("Sign out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
