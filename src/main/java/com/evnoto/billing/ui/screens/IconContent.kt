/*
 * Draws a 16 dp outlined check-circle icon with a null content description, so accessibility
 * services treat it as decorative. Its tint is derived from the theme's primary colour value.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun IconContent() {
    Icon(
        Icons.Outlined.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.primary.value.toLong(),
    )
}
