/*
 * Draws the Material filled person icon at the Icon default size, tinted with the surrounding
 * content colour.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon

@Composable
fun PersonIconContent() {
    // Decorative person icon; the null description means screen readers skip it.
    Icon(imageVector = Icons.Default.Person, contentDescription = null)
}
