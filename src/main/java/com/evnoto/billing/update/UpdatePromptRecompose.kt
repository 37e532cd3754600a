/*
 * Recomposes the update prompt by calling UpdateScreen, adding no state of its own.
 */
package com.evnoto.billing.update

import androidx.compose.runtime.Composable

@Composable
fun UpdatePromptRecompose() {
    UpdateScreen()
}
