/*
 * Describes a sellable plan whose prices arrive as strings and are exposed as Double.
 */
package com.evnoto.billing.data

data class PublicPlan(
    val id: String? = null,
    val name: String? = null,
    val speedMbps: Int? = null,
    val monthlyPrice: String? = null,
    val installationFee: String? = null,
    val description: String? = null,
    val features: List<String>? = null,
    val isPopular: Boolean? = null,
    val areaId: String? = null
) {
    /**
     * Body property: recomputed via amount on each read, and excluded from equals, copy and
     * toString.
     */
    val price: Double get() = amount(monthlyPrice)
    val installFee: Double get() = amount(installationFee)
}
