/*
 * Renders SummaryCard with the view model, pay callback and modifier captured at construction.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.AppViewModel

private class PaySectionContent(
    private val vm: AppViewModel,
    private val onPay: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SummaryCard(vm, onPay, modifier)
    }
}
