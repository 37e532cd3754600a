/*
 * Hand-written Compose content for a badged box: when the view model reports unread items, it
 * draws a Badge shifted 10 dp left and 10 dp down, filled by unreadBadge(vm).
 */
package com.evnoto.billing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.call

class ShowBadgeContent(private val vm: AppViewModel) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Reads vm.unreadCount during composition, so a zero or negative count emits nothing and the
     * badge disappears.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip the group when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd() else if (vm.unreadCount > 0) composer.call { Badge(Modifier.offset((-10).dp, 10.dp), content = unreadBadge(vm)) }
    }
}
