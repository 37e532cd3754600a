/*
 * Returns a dismiss callback that sets the sign-out confirmation flag back to false.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

fun ConfirmSignOutDismiss(
    confirmSignOut: MutableState<Boolean>,
): () -> Unit = {
    confirmSignOut.value = false
}
