/*
 * Fills a lazy list with one item per entry of vm.notifications. Keys, content types and row
 * content come from small helper objects that all get the same list.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.castTo

class ComplaintsLazyListBuilder(private val vm: AppViewModel, private val onOpen: (String) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Read once, so the item count and the key, accessor and row helpers all refer to the same
        // list reference.
        val complaints = vm.notifications
        lazyListScope.items(
            complaints.size,
            LazyItemContent(complaints, NotificationKeyFunction.castTo()),
            ItemAccessor(complaints),
            composableLambdaInstance(-1091073711, true, NotificationItemsContent(complaints, onOpen, vm))
        )
    }
}
