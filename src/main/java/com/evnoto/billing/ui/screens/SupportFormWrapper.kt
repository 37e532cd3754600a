/*
 * Opens ComplaintDialog with the view model, the dismiss callback and the optional initial
 * category, subject and description, each passed through unchanged.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun SupportFormWrapper(vm: AppViewModel, onDismiss: () -> Unit, initialCategory: String?, initialSubject: String?, initialDescription: String?) {
    ComplaintDialog(vm, onDismiss, initialCategory, initialSubject, initialDescription)
}
