// Library members under the short names that the library code in AddCustomerScreenKt.kt calls them by, the one
// colour it names that the palette lacks, and the sign-in mode check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.billing.compat

import android.content.Context
import android.content.pm.PackageInfo
import androidx.compose.ui.graphics.Color
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerBridges
import com.evnoto.billing.ui.theme.BrandColors
import d4.o_2
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import y.t0_2

/** The hot stop of the header spectrum: the palette's spectrum yellow. */
val BrandColors.hot: Color get() = BrandColors.spectrumYellow

/** ProfileInstaller.noteProfileWrittenFor: keeps the install's lastUpdateTime so the next start skips the install. */
fun writeInstallTime(packageInfo: PackageInfo, filesDir: File) = ProfileInstallerBridges.noteProfileWrittenFor(packageInfo, filesDir)

/** ProfileVerifier.writeProfileVerification: records whether this install's profile was written. */
fun writeProfileVerification(context: Context, installed: Boolean) = ProfileInstallerBridges.writeProfileVerification(context, installed)

/** DiagnosticsCallback.onResultReceived */
fun ProfileInstaller.DiagnosticsCallback.c(code: Int, data: Any?) = onResultReceived(code, data)

/** ProfileTranscoder.MAGIC_PROF */
val o_2.m: ByteArray get() = ProfileInstallerBridges.magicProf()

/** ProfileTranscoder.MAGIC_PROFM */
val o_2.n_3: ByteArray get() = ProfileInstallerBridges.magicProfm()

/** ProfileTranscoder.readProfile */
fun o_2.N0(input: InputStream, version: ByteArray, apkName: String): Any? = ProfileInstallerBridges.readProfile(input, version, apkName)

/** ProfileTranscoder.readMeta */
fun o_2.K0(input: InputStream, metadataVersion: ByteArray, desiredVersion: ByteArray, profile: Any?): Any? =
    ProfileInstallerBridges.readMeta(input, metadataVersion, desiredVersion, profile)

/** ProfileTranscoder.transcodeAndWriteBody */
fun o_2.f1(output: OutputStream, desiredVersion: ByteArray, profile: Any?): Boolean =
    ProfileInstallerBridges.transcodeAndWriteBody(output, desiredVersion, profile)

/** Encoding.read: exactly [length] bytes of [input]. */
fun t0_2.x(input: InputStream, length: Int): ByteArray = ProfileInstallerBridges.read(input, length)

/** Throwable.addSuppressed */
fun o_2.F(error: Throwable, suppressed: Throwable) = error.addSuppressed(suppressed)

/** kotlinx.coroutines' handleUncaughtCoroutineException */
fun o_2.w0(context: CoroutineContext, error: Throwable) = kotlinx.coroutines.internal.handleUncaughtCoroutineException(context, error)

/** CoroutineContext.get */
fun <E : CoroutineContext.Element> CoroutineContext.u(key: CoroutineContext.Key<E>): E? = get(key)

/** CoroutineExceptionHandler.handleException */
fun CoroutineExceptionHandler.r(context: CoroutineContext, error: Throwable) = handleException(context, error)

/** Whether the sign-in form is in its email (staff) mode. */
fun isEmailLogin(useEmail: g0.g1_2): Boolean = readBooleanState(useEmail)
