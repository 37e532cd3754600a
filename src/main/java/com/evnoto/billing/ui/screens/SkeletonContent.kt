package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.billing.compose.c_2
import app.billing.compose.k

internal object SkeletonContent {
    @Composable
    operator fun invoke() {
        // Takes no input from callers; the argument 220 is fixed.
        c_2.k(null, 0, 220.dp)
    }
}
