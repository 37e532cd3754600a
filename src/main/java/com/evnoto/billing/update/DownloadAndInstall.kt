/*
 * Runs one update download on the IO dispatcher and then hands the file to the installer. It
 * reports through three Compose states that the caller observes: progress while the download runs,
 * the downloaded file, and an error message.
 */
package com.evnoto.billing.update

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Downloads the APK, then triggers the system installer.
 */
internal suspend fun downloadUpdate(
    context: android.content.Context,
    info: AppVersion,
    progress: MutableState<Float?>,
    downloaded: MutableState<File?>,
    errorMsg: MutableState<String?>,
) {
    try {
        // Each progress value shows the bar and disables both buttons.
        val file = withContext(Dispatchers.IO) { OceanUpdater.download(context, info) { p -> progress.value = p } }
        downloaded.value = file
        // Cleared before installApk is called, so the buttons are enabled again while the
        // installer is showing.
        progress.value = null
        // If this throws, the file stays set, so the Install button can retry.
        OceanUpdater.installApk(context, file)
    } catch (e: Exception) {
        // Resetting progress enables the buttons again for a retry.
        progress.value = null
        errorMsg.value = e.message ?: "Download failed. Try again."
    }
}
