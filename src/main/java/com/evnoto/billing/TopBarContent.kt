/*
 * Draws the top bar's actions: a badged notices icon and a refresh button that is disabled while
 * the view model is loading.
 */
package com.evnoto.billing

import com.evnoto.billing.ui.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.BadgedBox
import com.evnoto.billing.ui.IconButton
import kotlin.jvm.functions.Function3

class TopBarContent(
    private val showNotices: MutableState<Boolean>,
    private val vm: AppViewModel,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the composer is skipping and the masked changed flags
        // equal 16; otherwise the badge and the button are rebuilt and vm.isLoading is read again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BadgedBox(
                composableLambda(composer, 847341946, ShowBadgeContent(vm)),
                null,
                composableLambda(composer, 575287352, NoticesIconContent(showNotices, vm)),
                composer,
                390,
                2,
            )
            // Kind 0 makes the action call vm.refresh(), and a new action instance is built on
            // each composition that is not skipped.
            val refreshAction = RefreshOrAnswerAction(0, vm)
            val enabled = !vm.isLoading
            IconButton(refreshAction, null, enabled, null, null, BillingComposables.refreshIcon, composer, 196608, 26)
        }
    }
}
