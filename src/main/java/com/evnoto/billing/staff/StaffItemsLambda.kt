package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import placeholder.PlaceholderItem

object StaffItemsLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope, it: Int) { PlaceholderItem(count = 2) }
}
