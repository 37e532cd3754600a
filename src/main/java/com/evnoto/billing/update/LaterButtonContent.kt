package com.evnoto.billing.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content for the "Later" button.
 */
val LaterButtonContent: @Composable RowScope.() -> Unit = {
    Text("Later")
}
