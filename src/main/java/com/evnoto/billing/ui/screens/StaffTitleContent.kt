/*
 * Shows the fixed staff title text; it holds no state, so it is a singleton object.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object StaffTitleContent {
    @Composable operator fun invoke() {
        Text("Harborline staff")
    }
}
