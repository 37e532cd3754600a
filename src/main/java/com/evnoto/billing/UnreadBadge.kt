package com.evnoto.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Badge content showing the unread count, capped at 99
internal fun unreadBadge(vm: AppViewModel): @Composable RowScope.() -> Unit = {
    val s = vm.unreadCount; Text(text = (if (s > 99) 99 else s).toString())
}
