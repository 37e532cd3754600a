/*
 * Defers drawing one notification row by storing the notification, modifier and click handler,
 * then passing them to NotificationRow when invoked in composition.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.NotificationRow
import com.evnoto.billing.data.AppNotification

internal class NotificationItemContent(
    private val notification: AppNotification,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NotificationRow(notification, modifier, onClick)
    }
}
