/*
 * Text-change callback that stores each new value straight into the shared query state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

// Search field handler
class SearchQueryChangeHandler(private val query: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        query.value = value
    }
}
