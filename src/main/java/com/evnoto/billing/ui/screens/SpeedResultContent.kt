/*
 * Renders one speed-test result as a history item.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.SpeedResult

private class SpeedResultContent(
    private val result: SpeedResult,
) {
    @Composable
    operator fun invoke() {
        HistoryItem(result)
    }
}
