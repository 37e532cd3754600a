package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Reconciliation

/**
 * Fetches today's reconciliation for the given token through viewModel.api.
 */
private class ReconciliationLoader(
    private val viewModel: StaffViewModel,
) : suspend (String) -> ApiEnvelope<Reconciliation> {
    override suspend fun invoke(token: String): ApiEnvelope<Reconciliation> = viewModel.api.reconciliation(token)
}
