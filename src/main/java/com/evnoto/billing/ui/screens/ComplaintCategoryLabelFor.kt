package com.evnoto.billing.ui.screens

/** Label of a complaint category key; a missing key reads as "Other" (see [complaintCategoryLabel]). */
fun labelFor(category: String?): String = complaintCategoryLabel(category.orEmpty())
