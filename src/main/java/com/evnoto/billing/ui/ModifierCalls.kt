// Layout and click modifiers as their compiled callers call them: the modifier first, the sizes as plain dp numbers
// and, for clickable, a mask of the parameters left at their defaults.
package com.evnoto.billing.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** [modifier].size(size.dp) */
fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

/** [modifier].size(size.dp) */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** [modifier].width(width.dp) */
fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

/** [modifier].height(height.dp) */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** [modifier].offset(x.dp, y.dp) */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/**
 * [modifier].clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask bits 4, 8 and 16 leave
 * enabled, onClickLabel and role at their defaults.
 */
fun clickable(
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
