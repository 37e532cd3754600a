/*
 * Draws a text button whose click runs a CallsTabAction built from onTab. Its content is
 * OpenButtonContent, laid out in the button's RowScope.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

@Composable
internal fun OpenCallsTabButton(onTab: (String) -> Unit) {
    // Remembered per onTab, so the handler is only replaced when the callback changes.
    val onClick = remember(onTab) { CallsTabAction(onTab) }
    val tabButtonContent: @Composable RowScope.() -> Unit = { OpenButtonContent() }
    TextButton(
        onClick = onClick,
        content = tabButtonContent,
    )
}
