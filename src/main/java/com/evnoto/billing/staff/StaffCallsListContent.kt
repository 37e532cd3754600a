/*
 * Adds the staff calls section to a lazy list. An optional block of ringing calls comes first
 * under its own header. A Calls header follows, then loading placeholders, an empty message or one
 * row per call, with rows keyed by URL.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.State
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.ui.components.SectionHeader

internal fun LazyListScope.StaffCallsListContent(
    ringingState: State<List<StaffCall>>,
    calls: List<StaffCall>?,
    onCall: (String, String, String) -> Unit
) {
    // When the ringing list is empty, neither the Calling now header nor any ringing rows are
    // emitted.
    val ringing = ringingState.value
    if (ringing.isNotEmpty()) {
        item { CallingNowItem() }
        items(ringing, key = { it.url }, contentType = { _ -> "ringing" }) { c ->
            RingingCallRow(c)
        }
    }

    item { SectionHeader(title = "Calls") }

    when {
        calls == null -> {
            // Placeholder rows while the list is loading
            items(3) { LoadingCenter() }
        }
        calls.isEmpty() -> {
            item {
                EmptyState(
                    icon = Icons.Filled.Call,
                    title = "No calls yet",
                    body = "Call customers from the Customers tab — they all appear here."
                )
            }
        }
        else -> {
            // Keys must be unique, because two calls sharing a URL would make the lazy list throw.
            items(calls, key = { it.url }, contentType = { _ -> "call" }) { c ->
                CallItem(c, onCall)
            }
        }
    }
}
