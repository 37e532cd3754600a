package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.r
import d4.q0

@Composable
fun IconContent() {
    // The icon is decorative at 16dp with no content description, so accessibility services skip
    // it.
    Icon(
        d4.o_2.q0(),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.r(),
    )
}
