/*
 * Private composable that shows the given name through NameText.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.NameText

@Composable
private fun NamedContent(name: String) {
    NameText(name)
}
