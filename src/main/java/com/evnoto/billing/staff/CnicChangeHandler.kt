/*
 * Callback that stores each raw CNIC edit into shared state, normalized first through
 * normalizeCnic.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.ui.screens.normalizeCnic

class CnicChangeHandler(private val cnic: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(raw: String) {
        cnic.value = normalizeCnic(raw)
    }
}
