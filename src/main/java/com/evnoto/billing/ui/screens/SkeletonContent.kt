/*
 * Gives callers a parameterless composable that draws a single fixed-size loading placeholder
 * through SkeletonBox.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.SkeletonBox

internal object SkeletonContent {
    @Composable
    operator fun invoke() {
        // Takes no input from callers; the argument 220 is fixed.
        SkeletonBox(220.dp)
    }
}
