/*
 * Shows the notification permission prompt for the given view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

private class VmScreenContent(
    private val vm: AppViewModel,
) {
    @Composable
    operator fun invoke() {
        NotificationPermissionPrompt(vm)
    }
}
