package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.StaffStats

/**
 * Loads StaffStats for a token through the view model's api. Errors reach the caller.
 */
class StaffStatsFetcher(private val viewModel: StaffViewModel) : suspend (String) -> ApiEnvelope<StaffStats> {
    override suspend operator fun invoke(token: String): ApiEnvelope<StaffStats> = viewModel.api.stats(token)
}
