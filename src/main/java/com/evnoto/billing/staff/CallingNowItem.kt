/*
 * Lazy-list header placed above the block of calls that are ringing now.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SectionHeader

@Composable
internal fun LazyItemScope.CallingNowItem() {
    SectionHeader("Calling now")
}
