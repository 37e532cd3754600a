package com.evnoto.billing.staff

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun TabBarContent(onTab: (Int) -> Unit) {
    // Remembered per onTab, so the handler is only replaced when the callback changes.
    val onClick = remember(onTab) { CallsTabAction(onTab) }
    val tabButtonContent = StaffComposableSingletons.lambda1
    TextButton(
        onClick = onClick,
        content = tabButtonContent,
    )
}
