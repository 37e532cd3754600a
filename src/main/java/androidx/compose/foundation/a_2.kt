// androidx.compose.foundation (d = background(brush), j = clickable)
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role

object a_2 {
    fun d(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** mask bits: 4 = enabled, 8 = onClickLabel, 16 = role left at defaults */
    fun j(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Any?,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if ((mask and 4) != 0) true else enabled,
        onClickLabel = if ((mask and 8) != 0) null else onClickLabel,
        role = if ((mask and 16) != 0) null else role,
        onClick = { onClick() },
    )
}
