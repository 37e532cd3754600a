/*
 * Shows the Quick actions section header in a lazy list item, with an appear animation at index 3.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation
import com.evnoto.billing.ui.components.SectionHeader

@Composable
internal fun LazyItemScope.QuickActionsHeader() {
    SectionHeader("Quick actions", modifier = Modifier.appearAnimation(index = 3))
}
