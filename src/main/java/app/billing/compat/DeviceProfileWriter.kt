// androidx.profileinstaller.DeviceProfileWriter, whose fields are private there: a = assets, c = diagnostics,
// d = desired profile version, e = target profile, f = apk name, g = device supports AOT profiles, h = profile
// data read, i = transcoded bytes; a(...) = openStreamFromAssets, b(...) = result.
package app.billing.compat

import android.content.res.AssetManager
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerBridges
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Executor

class DeviceProfileWriter(
    @JvmField val a: AssetManager,
    private val executor: Executor?,
    @JvmField val c: ProfileInstaller.DiagnosticsCallback,
    @JvmField val f: String,
    @JvmField val e: File,
) {
    @JvmField val d: ByteArray? = ProfileInstallerBridges.desiredVersion()
    @JvmField var g: Boolean = false
    @JvmField var h: Any? = null
    @JvmField var i: ByteArray? = null

    /** The asset as a stream; null when it is missing (a compressed asset is reported as diagnostic 5). */
    fun a(assets: AssetManager, location: String): InputStream? = try {
        assets.openFd(location).createInputStream()
    } catch (e: FileNotFoundException) {
        if (e.message?.contains("compressed") == true) c.onDiagnosticReceived(5, null)
        null
    }

    /** Reports a result code on the executor. */
    fun b(code: Int, data: Any?) {
        if (executor != null) executor.execute { c.onResultReceived(code, data) } else c.onResultReceived(code, data)
    }
}
