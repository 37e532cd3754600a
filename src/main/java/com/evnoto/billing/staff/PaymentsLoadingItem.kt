/*
 * Loading row for the payments list. It ignores its scope and index and always shows a two-row
 * SkeletonList.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SkeletonList

object PaymentsLoadingItem {
    @Composable
    operator fun invoke(scope: LazyItemScope, it: Int) { SkeletonList(count = 2) }
}
