/*
 * Text-field change callback that writes the raw input into the landmark state unchanged.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

public class LandmarkChangeHandler(private val landmark: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        landmark.value = it;
    }
}
