package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.components.SkeletonList
import kotlin.jvm.functions.Function3
import com.evnoto.billing.ui.call

/**
 * A stateless singleton that always shows SkeletonList with a fixed count of 4.
 */
internal object PlaceholderItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) = composer.call { SkeletonList(count = 4) }
}
