/*
 * Captures the current step so that invoking this object draws StepIndicator at that step.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.StepIndicator

class StepIndicatorContent(private val current: Int, private val changed: Int) {
    @Composable
    fun invoke(): Unit {
        StepIndicator(current)
    }
}
