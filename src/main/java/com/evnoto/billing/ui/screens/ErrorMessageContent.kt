/*
 * Shows a speed test failure as a bad-toned status label inside an animated visibility block.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.SpeedTestState
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone

/** Error label shown when the speed test fails. */
@Composable
private fun AnimatedVisibilityScope.ErrorMessageContent(
    state: SpeedTestState,
) {
    // A null error still yields a label, using the fixed fallback text; the top padding spaces it
    // from the content above.
    StatusLabel(state.error ?: "The test failed.", StatusTone.Bad, Modifier.padding(top = 12.dp))
}
