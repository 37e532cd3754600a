/*
 * A lazy-list item that draws a SectionCard around SummaryContent for the given summary, with zero
 * content padding and 0 passed to appearAnimation.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.billing.compose.appearAnimation
import com.evnoto.billing.ui.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Summary
import com.evnoto.billing.ui.components.SectionCard

class SummaryItem(private val summary: Summary) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * lazyItemScope and num are never read; a null composer throws at the !! below.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        composer!!.call {
        // PaddingValues(0.dp) means the card call itself adds no inner spacing around
        // SummaryContent.
        SectionCard(appearAnimation(Modifier, 0), PaddingValues(0.dp), SummaryContent(summary))
        }
    }
}
