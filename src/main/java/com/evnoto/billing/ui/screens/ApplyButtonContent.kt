/*
 * Holds a modifier and an apply callback, and renders SwitchBanner with them when invoked as a
 * composable.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ApplyButtonContent(private val modifier: Modifier, private val onApply: () -> Unit) {
    @Composable
    operator fun invoke() = SwitchBanner(modifier, onApply)
}
