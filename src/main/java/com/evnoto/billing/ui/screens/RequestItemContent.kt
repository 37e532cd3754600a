/*
 * Renders the request summary for the pair at a given index, ignoring each pair's second value.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.RequestInfo

internal class RequestItemContent(
    private val items: List<Pair<RequestInfo, *>>,
) {
    @Composable
    operator fun invoke(index: Int) {
        RequestSummary(items[index].first)
    }
}
