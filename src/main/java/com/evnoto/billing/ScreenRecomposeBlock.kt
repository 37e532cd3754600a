package com.evnoto.billing

import androidx.compose.runtime.Composable
import screens.BillingScreen

/**
 * It takes no parameters, so it fits wherever a () -> Unit composable is expected.
 */
@Composable
fun ScreenRecomposeBlock() {
    BillingScreen()
}
