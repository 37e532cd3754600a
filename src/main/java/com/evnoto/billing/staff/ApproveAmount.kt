/*
 * Sends the staff-confirmed amount for an item under the key confirmedAmount.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffApi

internal suspend fun ApproveAmount(
    api: StaffApi,
    id: String,
    amount: Double,
    token: String,
) = api.approve(token, id, mapOf("confirmedAmount" to amount))
