/*
 * Shows the shared error message as a bad-tone status label with bottom spacing, meant to sit
 * inside an animated visibility block and reading the state on each recomposition.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone

private class ErrorBannerContent(
    private val error: MutableState<String?>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val err = error.value
        // A null error gives an empty-text label; whether the banner shows at all is up to the
        // enclosing visibility block.
        StatusLabel(err ?: "", StatusTone.Bad, Modifier.padding(bottom = 16.dp))
    }
}
