/*
 * Draws the outlined TrackChanges icon as a placeholder, with a null description so accessibility
 * services treat it as decorative.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun PlaceholderIconContent() {
    Icon(Icons.Outlined.TrackChanges, null)
}
