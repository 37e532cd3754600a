/*
 * Draws the outlined add icon. It has no content description, so it is treated as decorative.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon

@Composable
fun AddIconContent() {
    Icon(imageVector = Icons.Outlined.Add, contentDescription = null)
}
