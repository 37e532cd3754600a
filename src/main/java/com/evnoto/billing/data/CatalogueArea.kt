/*
 * Catalogue area record with optional identity fields and its public plans.
 */
package com.evnoto.billing.data

data class CatalogueArea(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val description: String? = null,
    val plans: List<PublicPlan>? = null,
)
