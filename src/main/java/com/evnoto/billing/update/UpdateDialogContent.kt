/*
 * Renders the prompt's primary button, taking its handler from StartDownloadAction and its label
 * from UpdateButtonText.
 */
package com.evnoto.billing.update

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.io.File

@Composable
fun UpdateDialogContent(
    scope: CoroutineScope,
    error: MutableState<String?>,
    downloaded: MutableState<File?>,
    context: Context,
    progress: MutableState<Float?>,
    v: AppVersion
) {
    // The handler lambda is rebuilt on each recomposition. The button stays disabled while
    // progress is non-null.
    Button(
        onClick = StartDownloadAction(scope, error, downloaded, context, progress, v),
        enabled = progress.value == null
    ) {
        UpdateButtonText(downloaded)
    }
}
