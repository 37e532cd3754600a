package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.components.SectionCard
import com.evnoto.billing.ui.call

object EmptyStateItem : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        // Draws whatever lambda14 holds, so reassigning lambda14 changes this item and lambda15.
        composer!!.call {
        SectionCard(content = ScreenLambdas.lambda14)
        }
    }
}
