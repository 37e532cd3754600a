/*
 * Shows one complaint in a lazy list: the list and view model are held by the object, and each
 * call picks the item by index.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Complaint

class ComplaintItemContent(
    private val items: List<Complaint>,
    private val vm: AppViewModel,
    ) {
    /**
     * index must be valid for items; the same index is passed to the appear animation.
     */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        // Passing the index to appearAnimation lets each row's entrance animation depend on its
        // position in the list.
        val c = items[index]; ComplaintItem(vm, c, Modifier.appearAnimation(index))
    }
}
