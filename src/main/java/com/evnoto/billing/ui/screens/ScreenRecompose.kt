/*
 * Private composable that renders ScreenContent with the given view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
private fun ScreenRecompose(vm: AppViewModel) {
    ScreenContent(vm)
}
