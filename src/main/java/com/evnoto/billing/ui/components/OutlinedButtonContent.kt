/*
 * Draws the inside of an outlined button: an optional 18-size icon and an 8-wide spacer, then the
 * label text in MaterialTheme's labelLarge style. Unlike ButtonContent it has no loading state. It
 * runs as a three-argument lambda that takes a scope, a Composer and change flags.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.evnoto.billing.ui.Spacer
import com.evnoto.billing.ui.size
import com.evnoto.billing.ui.width
import com.evnoto.billing.ui.Icon
import com.evnoto.billing.ui.Text
import androidx.compose.material3.MaterialTheme
import com.evnoto.billing.ui.call
import androidx.compose.runtime.Composer

class OutlinedButtonContent(
    private val icon: ImageVector?,
    private val text: String,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // This replaceable group holds only the optional icon, so toggling icon between null
            // and a vector changes this group alone and the Text keeps a stable position after it.
            composerImpl.startReplaceableGroup(1664343882)
            val iconVector = icon
            if (iconVector != null) {
                val companion = Modifier
                Icon(
                    iconVector,
                    null,
                    size(companion, 18),
                    0L,
                    composerImpl,
                    432,
                    8,
                )
                Spacer(
                    width(companion, 8),
                    composerImpl,
                    6,
                )
            }
            composerImpl.endReplaceableGroup()
            // Text runs whether or not an icon was drawn, so the label always appears after the
            // optional icon group.
            Text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl.call { MaterialTheme.typography.labelLarge },
                composerImpl,
                0,
                0,
                65534,
            )
        }
        // Returns Unit in both the skipped path and the drawn path.
        return Unit
    }
}
