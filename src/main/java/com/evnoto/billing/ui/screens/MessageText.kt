package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Shows the message using SectionTitle styling.
 */
private class MessageText(
    private val text: String,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SectionTitle(text, modifier)
    }
}
