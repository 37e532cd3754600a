package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Description in the accent colour, with no line limit, so long text wraps.
 */
@Composable
private fun LazyItemScope.AreaDescriptionItem(description: String) {
    Text(
        description,
        color = LocalOceanColors.current.accent,
        style = MaterialTheme.typography.bodySmall,
    )
}
