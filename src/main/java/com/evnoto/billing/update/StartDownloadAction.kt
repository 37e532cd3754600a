/*
 * Builds the primary button's click handler. It clears any error, then installs an already
 * downloaded APK, or sets progress and launches downloadUpdate to fill downloaded or the error
 * message.
 */
package com.evnoto.billing.update

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

fun StartDownloadAction(
    scope: CoroutineScope,
    error: MutableState<String?>,
    downloaded: MutableState<File?>,
    context: Context,
    progress: MutableState<Float?>,
    version: AppVersion
): () -> Unit = {
    error.value = null
    val existed = downloaded.value
    if (existed != null) {
        OceanUpdater.installApk(context, existed)
    } else {
        // Progress is set before launching, so the button disables at once and a second tap cannot
        // start another download.
        progress.value = 0f
        scope.launch {
            downloadUpdate(
                context = context,
                info = version,
                progress = progress,
                downloaded = downloaded,
                errorMsg = error
            )
        }
    }
}
