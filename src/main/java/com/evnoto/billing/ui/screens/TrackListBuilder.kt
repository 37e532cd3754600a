/*
 * Fills the lazy list for the tracking tab from the view model's tracked requests. The form state
 * holders and the scope are not read here. They go unchanged to TrackStatusSection, so the section
 * at the bottom edits the same state its owner holds. Each invoke rebuilds every item. For
 * example, two tracked requests give four items: the features, two trackers and the tracking
 * section.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the list in a fixed order: the feature list, one tracker row per tracked request, then
 * the empty-state section last.
 */
internal class TrackListBuilder(private val reference: MutableState<String>, private val phone: MutableState<String>, private val error: MutableState<String?>, private val busy: MutableState<Boolean>, private val vm: AppViewModel, private val scope: CoroutineScope) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            FeatureList()
        }
        // With no tracked requests, no tracker rows are added and the other two items still
        // render.
        if (vm.trackedRequests.isNotEmpty()) {
            val list = vm.trackedRequests
            // Rows are keyed through RequestInfoKeySelector, so trackers keep their state when the
            // list changes.
            listScope.items(list, key = RequestInfoKeySelector) { req ->
                RequestSummary(req)
            }
        }
        // Added whether or not tracker rows exist, so the tracking section always ends the list.
        listScope.item {
            TrackStatusSection(vm, reference, phone, error, busy, scope)
        }
    }
}
