/*
 * Holds a modifier and a drift value, and renders FibreDrift with them when invoked as a
 * composable.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compat.FibreDrift

class DriftAnimationContent(private val modifier: Modifier, private val drift: Float) {
    @Composable
    operator fun invoke() = FibreDrift(modifier, drift)
}
