/*
 * Draws a notifications icon button; tapping it runs a handler built from the shared notices flag.
 */
package com.evnoto.billing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun BoxScope.BadgedBoxContent(showNotices: MutableState<Boolean>, vm: AppViewModel, ) {
    // Remembered per state object, so recompositions reuse one handler.
    val onClick = remember(showNotices) { OpenNoticesLambda(showNotices) }
    IconButton(
        onClick = onClick,
        content = { NotificationsBadgeContent(vm) },
    )
}
