/*
 * Wraps the billing screen in a composable with no parameters.
 */
package com.evnoto.billing

import androidx.compose.runtime.Composable

@Composable
fun ScreenRecomposeBlock() {
    BillingScreen()
}
