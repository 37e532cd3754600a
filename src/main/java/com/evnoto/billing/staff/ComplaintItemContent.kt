package com.evnoto.billing.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.border
import com.evnoto.billing.ui.call
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.ui.theme.OceanThemeAccessor

/**
 * Item content of the complaint list.  Each call renders the complaint at the
 * given index as a clickable, outlined surface.
 */
class ComplaintItemContent(
    private val openDelegate: MutableState<Boolean>,
    private val items: List<StaffComplaint>
) : Function4<
        LazyItemScope,
        Int,
        Composer,
        Int,
        Unit
        > {
    // Lazy item content for one complaint row. The index comes from items(size, ...) with size
    // equal to items.size, so it is always a valid position.
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        composer.call {
        // Throws if the list shrinks after the count was taken, because the index is not checked.
        val complaint = items[index]
        // Clicking the card updates the shared open state with this complaint.
        val onClick = ComplaintClickAction(openDelegate, complaint)
        // Render the card with a 1 dp border and the row contents.
        val colors = OceanThemeAccessor.currentOceanColors()
        // Theme colors are read on every call, so the border follows theme changes.
        val border = BorderStroke(1.dp, colors.border)
        Surface(
            onClick = onClick,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface.value.toLong(),
            border = border,
            content = {
                ComplaintRow(complaint)
            }
        )
        }
    }
}
