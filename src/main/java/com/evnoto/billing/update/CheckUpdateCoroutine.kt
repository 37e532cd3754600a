/*
 * Throttles automatic update checks. It returns early until the app has been resumed, while a
 * check is running, or within 15 minutes of the last completed fetch. Otherwise it marks a check
 * as running and hands the work to DownloadUpdateCoroutine in scope.
 */
package com.evnoto.billing.update

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

suspend fun CheckUpdateCoroutine(
    scope: CoroutineScope,
    resumedAt: MutableLongState,
    context: Context,
    downloaded: MutableState<File?>,
    progress: MutableState<Float?>,
) {
        val now = System.currentTimeMillis()
        // only check once the app has been resumed
        if (resumedAt.longValue == 0L) return
        if (UpdateState.checking) return
        // at most one check every 15 minutes
        if (now - UpdateState.lastCheck < 15L * 60L * 1000L) return
        // This is set before launching, so a call made before the coroutine runs also returns
        // early. It is cleared only in DownloadUpdateCoroutine's finally block.
        UpdateState.checking = true

        scope.launch {
            DownloadUpdateCoroutine(context, downloaded, progress)
        }
}
