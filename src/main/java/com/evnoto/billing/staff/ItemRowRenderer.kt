package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.evnoto.billing.call.RingingCall
import com.evnoto.billing.ui.theme.OceanThemeAccessor

/**
 * Renders items[index] inside a themed card for each lazy-list slot.
 */
private class ItemRowRenderer(
    private val items: List<RingingCall>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // The index must be below items.size, or this throws.
        val item = items[index]
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = OceanThemeAccessor.currentOceanColors().cardColor,
        ) { ContactRowContent(item) }
    }
}
