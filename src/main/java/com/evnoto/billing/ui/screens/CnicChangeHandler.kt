/*
 * Text-field change callback that passes the input through normalizeCnic before storing it in the
 * held state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

public class CnicChangeHandler(private val cnic: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        cnic.value = normalizeCnic(it);
    }
}
