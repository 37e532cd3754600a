/*
 * Shows "Install" once downloaded holds a file, otherwise "Update now".
 */
package com.evnoto.billing.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File

@Composable
fun UpdateButtonText(downloaded: MutableState<File?>) {
    Text(if (downloaded.value != null) "Install" else "Update now")
}
