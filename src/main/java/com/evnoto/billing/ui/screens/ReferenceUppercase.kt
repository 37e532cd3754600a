package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

/** Uppercases the reference-number field while the user types. */
internal class ReferenceUppercase(private val reference: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        // uppercase() uses the invariant locale, so the result doesn't depend on device language.
        reference.value = value.uppercase()
    }
}
