/*
 * A singleton that can fill any `@Composable () -> Unit` slot, such as a navigation icon. It draws
 * the auto-mirrored back arrow, which flips for right-to-left layouts, tinted white.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Back arrow icon. */
object WhiteBackIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // "Back" is the icon's content description, which screen readers announce.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
    }
}
