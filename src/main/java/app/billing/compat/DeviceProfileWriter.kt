// androidx.profileinstaller.DeviceProfileWriter, whose fields are private there: f = apk name;
// a(...) = openStreamFromAssets, b(...) = result.
package app.billing.compat

import android.content.res.AssetManager
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerBridges
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * Carries the state of one profile write: the constructor inputs stay fixed, while the three vars
 * start empty and are filled in by callers between steps.
 */
class DeviceProfileWriter(
    @JvmField val assetManager: AssetManager,
    private val executor: Executor?,
    @JvmField val diagnostics: ProfileInstaller.DiagnosticsCallback,
    @JvmField val f: String,
    @JvmField val targetProfile: File,
) {
    /**
     * Fixed at construction from the running API level; null means the device has no supported
     * profile format.
     */
    @JvmField val desiredVersion: ByteArray? = ProfileInstallerBridges.desiredVersion()
    @JvmField var deviceSupportsAotProfile: Boolean = false
    @JvmField var profile: Any? = null
    @JvmField var transcodedProfile: ByteArray? = null

    /** The asset as a stream; null when it is missing (a compressed asset is reported as diagnostic 5). */
    fun a(assets: AssetManager, location: String): InputStream? = try {
        // openFd works only on uncompressed assets, so a missing or compressed asset ends in the
        // FileNotFoundException caught below.
        assets.openFd(location).createInputStream()
    } catch (e: FileNotFoundException) {
        // A FileNotFoundException without a message reports nothing but still returns null; other
        // exceptions are not caught here.
        if (e.message?.contains("compressed") == true) diagnostics.onDiagnosticReceived(5, null)
        null
    }

    /** Reports a result code on the executor. */
    fun b(code: Int, data: Any?) {
        // With no executor, the result is delivered on the calling thread.
        if (executor != null) executor.execute { diagnostics.onResultReceived(code, data) } else diagnostics.onResultReceived(code, data)
    }
}
