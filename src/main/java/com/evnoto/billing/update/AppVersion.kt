package com.evnoto.billing.update

/**
 * Data class that represents the latest version information and download URL.
 */
data class AppVersion(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val apkUrl: String? = null,
    val notes: List<String>? = null,
    val minVersionCode: Int? = null
)
