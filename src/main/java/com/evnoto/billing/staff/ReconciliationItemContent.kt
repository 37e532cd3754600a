/*
 * Draws today's reconciliation inside a full-width surface with rounded corners, as one item of a
 * lazy list.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.surface

@Composable
fun LazyItemScope.ReconciliationItemContent(today: Reconciliation?) {
    // The zero padding adds no space. The 24 dp corners and the theme surface colour give the item
    // its card look.
    Surface(
        Modifier
            .fillMaxWidth()
            .padding(0.dp),
        shape = RoundedCornerShape(24.dp),
        color = OceanThemeAccessor.currentOceanColors.surface,
    ) {
        // Today's value, possibly null, is passed to ReconciliationSummary unchanged. No null
        // check is made here.
        ReconciliationSummary(today)
    }
}
