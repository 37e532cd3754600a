/*
 * Lazy-list item that heads the recent calls section, followed by a short muted hint.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.mutedText

@Composable
fun LazyItemScope.RecentCallsItem() {
    SectionHeader("Recent calls")
    // The fixed hint says that calls start from a customer opened under Customers. It uses the
    // theme's muted colour and bodySmall style.
    Text(
        text = "To call a customer, open them from Customers and tap Call.",
        color = OceanThemeAccessor.currentOceanColors().mutedText,
        style = MaterialTheme.typography.bodySmall,
    )
}
