/*
 * Composable slot that shows one fixed placeholder text with material3 Text; it takes no arguments
 * or state.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Preview shows a fixed literal string, not data from any model.
 */
object PhonePlaceholderContent {
    @Composable
    operator fun invoke() { Text("03001234567") }
}
