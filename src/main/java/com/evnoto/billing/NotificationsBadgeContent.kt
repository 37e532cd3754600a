/*
 * Draws the outlined notifications icon, tinted from the theme, with an accessibility description
 * that carries the view model's unread count.
 */
package com.evnoto.billing

import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor

@Composable
fun NotificationsBadgeContent(vm: AppViewModel, ) {
    // Zero unread still yields a description, e.g. "Notifications, 0 unread".
    Icon(
        imageVector = Icons.Outlined.Notifications,
        contentDescription = "Notifications, ${vm.unreadCount} unread",
        // Tinted with the theme's top bar content colour.
        tint = OceanThemeAccessor.currentOceanColors().topBarContent,
    )
}
