/*
 * Composable content for a back button that draws the auto-mirrored back arrow icon with "Back" as
 * its content description.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object BackButtonContent : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // This group is skipped only when the changed flags match and the composer reports
        // skipping; a null composer never takes the skip path.
        if (((changed and 0x0000000b) == 0x00000002) && composer?.skipping == true) {
            composer.skipToGroupEnd()
        } else {
            composer!!.call {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
            }
        }
    }
}
