/*
 * Draws a 72 dp circular surface filled with the theme's okTint colour and centres a 36 dp check
 * icon tinted with the success colour, so the icon spans half the badge's width. The icon has a
 * null content description, so it is treated as decorative.
 */
package app.billing.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.success

/** The success mark over a receipt: a check in a round, softly tinted badge. */
@Composable
fun SuccessBadge(modifier: Modifier = Modifier) {
    val colors = OceanThemeAccessor.currentOceanColors()
    // okTint is converted to ULong and passed to the Color constructor, so it must hold the packed
    // colour bits that this constructor expects.
    Surface(modifier.size(72.dp), shape = CircleShape, color = Color(colors.okTint.toULong())) {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = colors.success, modifier = Modifier.size(36.dp))
        }
    }
}
