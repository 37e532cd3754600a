/*
 * A lazy-list item that draws a section card around ScreenLambdas.notesInputContent through the
 * composer it is given; that composer must not be null, or the `!!` throws.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.components.SectionCard
import com.evnoto.billing.ui.call

object NotesInputCard : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        // Draws whatever notesInputContent holds, so reassigning notesInputContent changes this item and notesInputCard.
        composer!!.call {
        SectionCard(content = ScreenLambdas.notesInputContent)
        }
    }
}
