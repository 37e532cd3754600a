/*
 * Describes one plan as an immutable value; each field may be null, and the monthly price is kept
 * as a string.
 */
package com.evnoto.billing.data

data class StaffPlan(val id: String? = null, val name: String? = null, val speedMbps: Int? = null, val monthlyPrice: String? = null, val areaId: String? = null)
