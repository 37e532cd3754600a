/*
 * Fetches version info on the IO dispatcher and stores it as UpdateState.latest. It then reuses an
 * already downloaded APK or, on an unmetered network, downloads one while reporting progress. The
 * resulting file is published through downloaded, and while progress is non-null the prompt's
 * buttons are disabled.
 */
package com.evnoto.billing.update

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun DownloadUpdateCoroutine(
    context: Context,
    downloaded: MutableState<File?>,
    progress: MutableState<Float?>,
) {
    try {
        val v = withContext(Dispatchers.IO) { fetchVersion() }
        // This is set even when v is null, so an empty fetch still waits 15 minutes. If
        // fetchVersion throws, this line is skipped and the exception leaves through the outer
        // finally.
        UpdateState.lastCheck = System.currentTimeMillis()
        if (v == null) return
        UpdateState.latest = v

        downloaded.value = OceanUpdater.findDownloadedApk(context, v)
        if (downloaded.value != null) return

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Nothing is downloaded automatically on metered networks; the user can still start a
        // download from the prompt.
        if (cm.isActiveNetworkMetered) return

        progress.value = 0f
        try {
            val file = withContext(Dispatchers.IO) {
                OceanUpdater.download(context, v, ProgressUpdater(progress))
            }
            downloaded.value = file
        } catch (_: Throwable) {
            downloaded.value = null
        } finally {
            progress.value = null
        }
    } finally {
        // This always runs, so the next CheckUpdateCoroutine call can proceed.
        UpdateState.checking = false
    }
}
