/*
 * Chooses the prompt message, and a required update takes precedence. A required prompt therefore
 * keeps its text even after the APK has downloaded.
 */
package com.evnoto.billing.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File

@Composable
fun UpdateMessageText(required: Boolean, downloaded: MutableState<File?>) {
    when {
        required -> Text("Please update Ocean")
        downloaded.value != null -> Text("Update downloaded — tap Install")
        else -> Text("A new version of Ocean is ready")
    }
}
