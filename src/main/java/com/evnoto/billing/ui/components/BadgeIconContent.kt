/*
 * Draws an item's icon at size 22, tinted with the theme's warm colour, as the icon slot of a
 * badged box.
 */
package com.evnoto.billing.ui.components

import com.evnoto.billing.ui.Icon
import com.evnoto.billing.ui.size
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.warm
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

class BadgeIconContent(
    private val item: BarItem,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        badgedBoxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = item.icon
            // The tint is read from the current ocean colours on each composition, so a theme
            // switch recolours the icon when it is next composed. It matches the warm colour used
            // for unselected labels in BubbleSelectorContent.
            val tint = OceanThemeAccessor.currentOceanColors(composer).warm
            Icon(
                icon,
                null,
                size(Modifier, 22f),
                tint,
                composer,
                432,
                0,
            )
        }
    }
}
