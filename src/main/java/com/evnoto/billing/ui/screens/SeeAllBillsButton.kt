/*
 * Holds a bill-list callback and, when invoked as a composable, draws one button whose label comes
 * from seeAllBillsContent.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

/**
 * A button whose click goes straight to onSeeAllBills.
 */
class SeeAllBillsButton(private val onSeeAllBills: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(onClick = onSeeAllBills, content = seeAllBillsContent)
    }
}
