/*
 * Item content for a lazy list of ringing calls. The list calls invoke with each slot's index, and
 * the matching call is drawn as ContactRowContent inside a medium-shaped Surface in the Ocean card
 * colour. The list is captured at construction, so a changed list needs a new instance; changed is
 * never read.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.evnoto.billing.call.RingingCall
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.cardColor
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

/**
 * Renders items[index] inside a themed card for each lazy-list slot.
 */
private class RingingCallItemContent(
    private val items: List<RingingCall>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.call {
        // The index must be below items.size, or this throws.
        val item = items[index]
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = OceanThemeAccessor.currentOceanColors().cardColor,
        ) { ContactRowContent(item) }
    }
}
