/*
 * Carries a text and a modifier as fields and, when invoked, shows them as a section title through
 * the composer call helper.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.components.SectionTitle

private class MessageText(
    private val text: String,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call {
            SectionTitle(text, modifier)
        }
    }
}
