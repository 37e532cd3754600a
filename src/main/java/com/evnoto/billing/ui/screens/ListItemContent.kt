/*
 * Renders an EmptyState whose content is the shared ScreenLambdas.signInButtonContent.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.EmptyState

@Composable
fun ListItemContent() {
    EmptyState(content = ScreenLambdas.signInButtonContent)
}
