/*
 * Fetches the catalogue, setting the view model's loading and error flags before and after the
 * request.
 */
package com.evnoto.billing

import com.evnoto.billing.data.toUserMessage

/** Loads the catalogue, keeping only areas that have plans. */
suspend fun CatalogueLoader(vm: AppViewModel) {
    with(vm) {
        setCatalogueLoadingFlag(true); setCatalogueErrorFlag(null)
        try {
            // Drops areas whose plans are null or empty, and null data gives an empty list.
            setCatalogue(api.catalogue().data.orEmpty().filter { !it.plans.isNullOrEmpty() })
            saveSnapshot()
        } catch (e: Exception) {
            setCatalogueErrorFlag(e.toUserMessage())
        } finally { setCatalogueLoadingFlag(false) }
    }
}
