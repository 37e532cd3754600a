/*
 * Draws a button's inner content inside a composition: a progress spinner while loading is true,
 * otherwise an optional icon and an 8-wide gap followed by the label text in the theme's
 * labelLarge style. Callers invoke it with a scope, a Composer and an integer of change flags.
 * Each branch opens its own replaceable group, so switching loading on or off swaps the content
 * instead of reusing slots from the other branch.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.evnoto.billing.ui.Spacer
import com.evnoto.billing.ui.size
import com.evnoto.billing.ui.width
import com.evnoto.billing.ui.Icon
import com.evnoto.billing.ui.Text
import com.evnoto.billing.ui.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import com.evnoto.billing.ui.call
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer

class ButtonContent(
    private val loading: Boolean,
    private val icon: ImageVector?,
    private val text: String,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // For example, flags of 16 mask to 16 and allow skipping, while 17 masks to 17 and forces
        // the body to run.
        val changed = (changedArg as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            val companion = Modifier
            if (loading) {
                composerImpl.startReplaceableGroup(-2080342957)
                val progressModifier = size(companion, 20)
                // The spinner color is read from LocalContentColor, so it follows whatever content
                // color the enclosing button provides.
                CircularProgressIndicator(
                    2,
                    0,
                    390,
                    24,
                    composerImpl.call { LocalContentColor.current }.value.toLong(),
                    0L,
                    composerImpl,
                    progressModifier,
                )
            } else {
                composerImpl.startReplaceableGroup(-2080342825)
                // This inner group wraps only the optional icon and its spacer, so a null icon
                // leaves an empty group rather than shifting where the Text sits in the slot
                // table.
                composerImpl.startReplaceableGroup(-2080342811)
                val iconVector = icon
                if (iconVector != null) {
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
            // Closes the single outer group opened by whichever branch ran; the else branch has
            // already closed its inner group above.
            composerImpl.endReplaceableGroup()
        }
        return Unit
    }
}
