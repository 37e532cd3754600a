package com.evnoto.billing.update

import android.util.Log
import com.evnoto.billing.data.ServerConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Fetches the published version info; returns it only when it is newer than the installed build and has an APK URL.
 */
internal suspend fun fetchVersion(): AppVersion? = withContext(Dispatchers.IO) {
    try {
        // The timestamp makes every URL unique, so no HTTP cache serves an old response.
        val url = "${ServerConfig.url("https://updates.example/")}version.json?t=${System.currentTimeMillis()}"
        val req = Request.Builder().url(url).build()
        OceanUpdater.getClient().newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return@use null
            // Gson yields null for a missing or empty body, which the check below treats as no
            // update.
            val info = Gson().fromJson(resp.body?.string(), AppVersion::class.java)
            // Must match the installed version used for the mandatory check in UpdateScreen.
            val installed = 17
            Log.i("OceanUpdate", "latest=${info?.versionCode} installed=$installed")
            if (info != null && info.versionCode > installed && !info.apkUrl.isNullOrBlank()) info else null
        }
    } catch (t: Throwable) {
        Log.w("OceanUpdate", "update check failed: $t")
        null
    }
}
