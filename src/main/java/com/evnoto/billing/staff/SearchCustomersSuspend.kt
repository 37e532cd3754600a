/*
 * Searches customers through the view model's api. The query is trimmed and sent as null when
 * blank.
 */
package com.evnoto.billing.staff

suspend fun StaffViewModel.SearchCustomersSuspend(token: String, q: String) = api.customers(
    token,
    q.trim().takeUnless { it.isBlank() },
)
