/*
 * Public composable that draws the outlined shopping cart icon with no content description, so it
 * is treated as decorative.
 */
package com.evnoto.billing.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ShoppingCartIcon() {
    Icon(Icons.Outlined.ShoppingCart, contentDescription = null)
}
