package com.evnoto.billing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.primary

@Composable
fun RefreshIconContent() {
    // Tint follows the current theme's primary colour; contentDescription gives screen readers
    // "Refresh".
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Refresh",
        tint = OceanThemeAccessor.current.primary,
    )
}
