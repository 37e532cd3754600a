/*
 * Fetches call items with the given token, and missing data or items give an empty list.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffCall

class FetchCallsAction(private val viewModel: StaffViewModel) {
    operator suspend fun invoke(token: String): List<StaffCall> {
        return viewModel.api.calls(token).data?.items.orEmpty()
    }
}
