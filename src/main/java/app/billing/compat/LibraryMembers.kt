// Library members under the short names that the library code in AddCustomerScreenKt.kt calls them by, the one
// colour it names that the palette lacks, and the sign-in mode check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.billing.compat

import android.content.Context
import android.content.pm.PackageInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.profileinstaller.ProfileInstallerBridges
import com.evnoto.billing.ui.theme.BrandColors
import java.io.File
import kotlin.coroutines.CoroutineContext

/** The hot stop of the header spectrum: the palette's spectrum yellow. */
val BrandColors.hot: Color get() = BrandColors.spectrumYellow

/** ProfileInstaller.noteProfileWrittenFor: keeps the install's lastUpdateTime so the next start skips the install. */
fun writeInstallTime(packageInfo: PackageInfo, filesDir: File) = ProfileInstallerBridges.noteProfileWrittenFor(packageInfo, filesDir)

/** ProfileVerifier.writeProfileVerification: records whether this install's profile was written. */
fun writeProfileVerification(context: Context, installed: Boolean) = ProfileInstallerBridges.writeProfileVerification(context, installed)

/** kotlinx.coroutines' handleUncaughtCoroutineException, which the library keeps internal. */
fun handleUncaughtCoroutineException(context: CoroutineContext, error: Throwable) =
    kotlinx.coroutines.internal.handleUncaughtCoroutineException(context, error)

/** Whether the sign-in form is in its email (staff) mode. */
fun isEmailLogin(useEmail: MutableState<*>): Boolean = readBooleanState(useEmail)
