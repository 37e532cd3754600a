/*
 * Area record from the admin areas endpoint, with every field nullable and defaulting to null.
 */
package com.evnoto.billing.data

data class StaffArea(val id: String? = null, val name: String? = null, val code: String? = null)
