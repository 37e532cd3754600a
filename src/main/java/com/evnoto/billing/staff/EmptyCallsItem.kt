/*
 * Shows the call icon, a title and a message when there are no calls.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.billing.compat.callIcon
import com.evnoto.billing.ui.components.EmptyState

/**
 * Declared on LazyItemScope, so it can be called only from the content of a lazy list item.
 */
@Composable
fun LazyItemScope.EmptyCallsItem() {
    // Empty state for the calls list.
    EmptyState(
        icon = callIcon(),
        title = "No calls yet",
        message = "Calls with customers will be listed here."
    )
}
