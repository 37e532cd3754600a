/*
 * Supplies the "Cancel" text as a RowScope content function, so it can fill the content slot of a
 * button directly.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Cancel button label. */
object CancelButtonLabel :
    (@Composable (RowScope) -> Unit) {

    /**
     * The RowScope receiver is unused, so the label takes no part in row layout.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
