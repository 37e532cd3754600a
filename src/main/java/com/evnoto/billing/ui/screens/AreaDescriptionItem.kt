/*
 * Shows an area description inside a lazy list item as small body text.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.LocalOceanColors
import com.evnoto.billing.ui.theme.accent

@Composable
internal fun LazyItemScope.AreaDescriptionItem(description: String) {
    // The accent colour is read from LocalOceanColors, so it follows whichever palette the current
    // provider supplies.
    Text(
        description,
        color = LocalOceanColors.current.accent,
        style = MaterialTheme.typography.bodySmall,
    )
}
