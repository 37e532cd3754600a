/*
 * Draws a SurfaceCard filled with placeholderContent, for use as a lazy list item.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SurfaceCard

object PlaceholderCardItem {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        SurfaceCard(content = placeholderContent)
    }
}
