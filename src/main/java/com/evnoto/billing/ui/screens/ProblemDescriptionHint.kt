/*
 * Shows fixed hint text asking when a problem began, which lights show and what was tried.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ProblemDescriptionHint {
    @Composable
    operator fun invoke() {
        Text("When did it start? Which lights are on? Anything you already tried?")
    }
}
