/*
 * Confirm button for the sign-out dialog. A click runs ConfirmSignOutAction with the dialog flag
 * and the view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel

@Composable
fun SignOutDialogContent(vm: AppViewModel, confirmSignOut: MutableState<Boolean>) {
    TextButton(onClick = ConfirmSignOutAction(confirmSignOut, vm), content = SignOutDialogLabels.signOutLabel)
}
