package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Reconciliation

/**
 * Fetches the reconciliation for the given date string through viewModel.api.
 */
private class ReconciliationLoader(
    private val viewModel: StaffViewModel,
) : suspend (String) -> ApiEnvelope<Reconciliation> {
    override suspend fun invoke(date: String): ApiEnvelope<Reconciliation> = viewModel.api.reconciliation(date)
}
