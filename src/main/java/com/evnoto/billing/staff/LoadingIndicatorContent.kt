package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.call

/**
 * Singleton content for loading rows. The index is ignored, so every placeholder renders the same
 * one-row SkeletonList.
 */
object LoadingIndicatorContent : Function4<
        LazyItemScope,
        Int,
        Composer,
        Int,
        Unit
        > {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Placeholder shown while the list is loading
        composer.call {
        SkeletonList(count = 1)
        }
    }
}
