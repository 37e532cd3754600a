package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffCustomer

class SearchResultsLoader(
    private val vm: StaffViewModel,
    private val query: MutableState<String>,
    private val results: MutableState<List<StaffCustomer>>
) {
    suspend fun run() {
        // Trimmed queries under two characters, e.g. " a ", and failed searches leave earlier
        // results unchanged.
        if (query.value.trim().length >= 2) {
            val data = runCatching { loadCustomersPage(vm, query.value.trim()) }.getOrNull()?.items ?: return
            // At most eight customers are kept.
            results.value = data.take(8)
        }
    }
}
