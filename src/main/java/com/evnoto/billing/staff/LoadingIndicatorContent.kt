package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Singleton content for loading rows. The index is ignored, so every placeholder renders the same
 * one-line InfoTooltip.
 */
object LoadingIndicatorContent : Function4<
        LazyItemScope,
        Int,
        Composer,
        Int,
        Unit
        > {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Placeholder shown while the list is loading
        InfoTooltip(lines = 1)
    }
}
