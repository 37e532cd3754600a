/*
 * Per-index lazy-list content for notifications: it looks up items[index], animates the row by its
 * index, and draws a SectionDivider after every row except the one at the last index of the view
 * model's notifications list.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.ui.components.SectionDivider
import kotlin.jvm.functions.Function4
import com.evnoto.billing.NotificationRow
import com.evnoto.billing.ui.call

internal class NotificationItemsContent(
    private val items: List<AppNotification>,
    private val onOpen: (AppNotification) -> Unit,
    private val vm: AppViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        composer.call {
            // Index must lie within items; an index past its end throws IndexOutOfBoundsException.
            val item = items[index]
            val rowModifier = appearAnimation(Modifier, index)
            val onClick = remember(onOpen, item) { NotificationClickHandler(onOpen, item) }
            NotificationRow(item, rowModifier, onClick)
            // With three notifications lastIndex is 2, so rows 0 and 1 get a divider and row 2
            // does not.
            if (index < vm.notifications.lastIndex) SectionDivider()
        }
    }
}
