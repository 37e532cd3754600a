// Library members that the library copies in AddCustomerScreenKt.kt call by their R8 names, the one colour they
// name that the palette lacks, and the names of the decompiled composables whose readable forms stand elsewhere.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.billing.compat

import android.content.pm.PackageInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerBridges
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.theme.BrandColors
import d4.o_2
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import y.t0_2
import androidx.compose.runtime.MutableState

/** The hot stop of the header spectrum: the palette's spectrum yellow. */
val BrandColors.hot: Color get() = BrandColors.spectrumYellow

/** [findHostScope] (kotlinx.coroutines' CoroutineContext.delay). */
@OptIn(InternalCoroutinesApi::class)
fun delayOf(context: CoroutineContext): Delay = findHostScope(context)

/** ProfileInstaller.noteProfileWrittenFor: keeps the install's lastUpdateTime so the next start skips the install. */
fun writeInstallTime(packageInfo: PackageInfo, filesDir: File) = ProfileInstallerBridges.noteProfileWrittenFor(packageInfo, filesDir)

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

/** FileSystem.list */
fun FileSystem.g(dir: Path): List<Path> = list(dir)

/** FileSystem.metadata */
fun FileSystem.h(path: Path): FileMetadata = metadata(path)

/** FileSystem.delete */
fun FileSystem.d(path: Path) = delete(path)

/** FileMetadata.isDirectory */
val FileMetadata.b: Boolean get() = isDirectory

/** The initials avatar ([NameText]). */
@Composable
fun ScreenTitle(title: String) = NameText(title)

/** The package-change sheet ([PackageChangeDialog]). */
@Composable
fun ExpandableContainer(vm: AppViewModel, onDismiss: () -> Unit) = PackageChangeDialog(vm, onDismiss)

/** Whether the sign-in form is in its email (staff) mode. */
fun isEmailLogin(useEmail: MutableState<*>): Boolean = readBooleanState(useEmail)
