/*
 * A lazy-list item that draws one fixed-size loading skeleton through the composer it is handed;
 * that composer must not be null, or the `!!` throws.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

object LoadingBlockItem : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        // Fixed height 210 and corner radius 20, with no dependence on any data.
        composer!!.call {
        LoadingBlock(height = 210, cornerRadius = 20)
        }
    }
}
