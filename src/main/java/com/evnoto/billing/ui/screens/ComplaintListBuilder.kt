package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.evnoto.billing.AppViewModel

/**
 * Fills the complaints list: the call item and the new-complaint item, then, when there
 * are complaints, a header followed by one item per complaint.
 */
    class ComplaintListBuilder(
        private val vm: AppViewModel,
        private val onCallOcean: () -> Unit,
        private val onNewComplaint: () -> Unit
    ) : Function1<LazyListScope, Unit> {
        override fun invoke(lazyListScope: LazyListScope) {
            lazyListScope.item(content = CallSupportItem(onCallOcean))
            lazyListScope.item(content = ComplaintItem(onNewComplaint))
            // The header appears only when at least one complaint exists, so an empty list shows
            // just the two leading items.
            val complaints = vm.getComplaints()
            if (complaints.isNotEmpty()) {
                lazyListScope.item(content = ComplaintListItems.headerItem)
                val listedComplaints = vm.getComplaints()
                // Count, key, content type and item content all read listedComplaints, so they stay
                // consistent with each other.
                lazyListScope.items(count = listedComplaints.size,
                    key = ItemKeyFunction(listedComplaints, ComplaintKeyFunction),
                    contentType = ItemAccessor(listedComplaints),
                    itemContent = ComplaintItemContent(vm, listedComplaints))
            }
        }
    }
