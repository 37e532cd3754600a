package app.billing.compat

import a1.f_2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import d4.o_2
import g0.i1_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import styles.headerTitleColor
import y.t0_2

@JvmField
var cachedPrimary: f_2? = null

@JvmField
var cachedAlternate: f_2? = null

@JvmField
var cachedExtra: f_2? = null

@JvmField
var reflectedMethod: Method? = null

@JvmField
val captionFont = i1_2("provider")

@JvmField
val emptyIntArray = IntArray(0)

@JvmField
val secondaryCache = i1_2("providers")

@JvmField
val pendingSymbol = u_2("PENDING", 1)

fun installProfile(
    context: Context,
    profileSource: h.a_2?,
    callback: e3.d_2,
    diagnose: Boolean,
) {
    val application = context.applicationContext
    val packageName = application.packageName
    val applicationInfo = application.applicationInfo
    val assets = application.assets
    val apkName = File(applicationInfo.sourceDir).name
    val pm = context.packageManager
    val pkfo = try {
        pm.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        callback.c(7, e)
        e3.k_2.b(context, false)
        return
    }
    val filesDir = context.filesDir
    // Skip installation if a profile was already written for this install
    if (!diagnose) {
        // The file holds one long, the package's lastUpdateTime from the last successful install.
        // A missing or unreadable file means the profile is installed again.
        val profileMetaFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        var alreadyWritten = false
        if (profileMetaFile.exists()) {
            val lastUpdateTime = try {
                DataInputStream(FileInputStream(profileMetaFile)).use { it.readLong() }
            } catch (e: IOException) {
                null
            }
            if (lastUpdateTime != null) {
                // An app update changes lastUpdateTime, so an updated app gets its profile
                // installed again. Only an exact match skips the install.
                alreadyWritten = lastUpdateTime == pkfo.lastUpdateTime
                if (alreadyWritten) {
                    callback.c(2, null)
                }
            }
        }
        if (alreadyWritten) {
            Log.d("ProfileInstaller", "Skipping profile installation for ${context.packageName}")
            e3.k_2.b(context, false)
            return
        }
    }
    Log.d("ProfileInstaller", "Installing profile for ${context.packageName}")
    val sdkInt = Build.VERSION.SDK_INT
    // This is the primary profile for this package under user 0's current-profile directory. It is
    // passed to e3.b_2 as the target file.
    val baseProfile = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
    val installRequest = e3.b_2(
        assets,
        profileSource,
        callback,
        apkName,
        baseProfile,
    )
    val desiredVersion = installRequest.d
    // The profile can only be installed for a known format and a writable target file
    val supported = if (desiredVersion != null) {
        // An existing target must already be writable. A missing target is created here, and an
        // IOException while creating it counts as not writable.
        val writable = if (baseProfile.exists()) {
            baseProfile.canWrite()
        } else {
            try {
                baseProfile.createNewFile()
                true
            } catch (ignored: IOException) {
                false
            }
        }
        if (writable) {
            // g is set only on this path. The steps below throw IllegalStateException if they run
            // without it.
            installRequest.g = true
            true
        } else {
            installRequest.b(4, null)
            false
        }
    } else {
        // No format for this device, so nothing is read or written. sdkInt is reported with code
        // 3.
        installRequest.b(3, sdkInt)
        false
    }
    var completed = false
    if (supported) {
        val assetManager = installRequest.a
        val diagnostics = installRequest.c
        if (!installRequest.g) {
            throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
        }
        val profileMagic = o_2.m
        if (desiredVersion != null) {
            val profileStream = try {
                installRequest.a(assetManager, "dexopt/baseline.prof")
            } catch (e: FileNotFoundException) {
                diagnostics.c(6, e)
                null
            } catch (e: IOException) {
                diagnostics.c(7, e)
                null
            }
            if (profileStream != null) {
                installRequest.h = try {
                    // The first 4 bytes must equal profileMagic. The next 4 bytes are read and
                    // passed to o_2.N0 with the rest of the stream.
                    if (!Arrays.equals(profileMagic, t0_2.x(profileStream, 4))) {
                        throw IllegalStateException("Invalid magic")
                    }
                    o_2.N0(profileStream, t0_2.x(profileStream, 4), installRequest.f)
                } catch (e: IOException) {
                    diagnostics.c(7, e)
                    null
                } catch (e: IllegalStateException) {
                    diagnostics.c(8, e)
                    null
                } finally {
                    // The stream is closed whether parsing succeeded or not. A failed close
                    // reports code 7 but keeps the parsed data in h.
                    try {
                        profileStream.close()
                    } catch (e: IOException) {
                        diagnostics.c(7, e)
                    }
                }
            }
            val completeData = installRequest.h
            if (completeData != null) {
                // These API levels also need the profile metadata
                val needsMetadata = when (Build.VERSION.SDK_INT) {
                    // Only these SDK levels also read baseline.profm. Every other level keeps the
                    // data parsed from baseline.prof alone.
                    24, 25, 31, 32, 33, 34 -> true
                    else -> false
                }
                if (needsMetadata) {
                    try {
                        // Like baseline.prof, this file starts with a 4-byte magic followed by 4
                        // more header bytes read before the rest.
                        installRequest.a(assetManager, "dexopt/baseline.profm")?.use { inputStream ->
                            if (!Arrays.equals(o_2.n_3, t0_2.x(inputStream, 4))) {
                                throw IllegalStateException("Invalid magic")
                            }
                            installRequest.h = o_2.K0(
                                inputStream,
                                t0_2.x(inputStream, 4),
                                desiredVersion,
                                completeData,
                            )
                        }
                    } catch (e: FileNotFoundException) {
                        // A missing baseline.profm reports code 9 but leaves h set, so the profile
                        // is still written.
                        diagnostics.c(9, e)
                    } catch (e: IOException) {
                        diagnostics.c(7, e)
                    } catch (e: IllegalStateException) {
                        // Bad metadata content clears h, so nothing is transcoded or written.
                        installRequest.h = null
                        diagnostics.c(8, e)
                    }
                }
            }
        }
        val completeProfileData = installRequest.h
        if (completeProfileData != null) {
            installRequest.d?.let { metadata ->
                if (!installRequest.g) {
                    throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                }
                try {
                    // The output is the 4-byte magic, then the version bytes from d, then what
                    // o_2.f1 writes. When f1 returns false, h is cleared and no bytes are kept.
                    ByteArrayOutputStream().use { baos ->
                        baos.write(profileMagic)
                        baos.write(metadata)
                        val success = o_2.f1(
                            baos,
                            metadata,
                            completeProfileData,
                        )
                        if (success) {
                            installRequest.i = baos.toByteArray()
                        } else {
                            diagnostics.c(5, null)
                            // With h cleared, i stays unset and the copy below is skipped.
                            installRequest.h = null
                        }
                    }
                } catch (e: IOException) {
                    diagnostics.c(7, e)
                    installRequest.h = null
                } catch (e: IllegalStateException) {
                    diagnostics.c(8, e)
                    installRequest.h = null
                }
            }
        }
        val transcoded = installRequest.i
        if (transcoded != null) {
            if (!installRequest.g) {
                throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
            }
            try {
                // Copy in chunks of up to 512 bytes. A ByteArrayInputStream returns -1 at the end,
                // which stops the loop.
                ByteArrayInputStream(transcoded).use { input ->
                    FileOutputStream(installRequest.e).use { output ->
                        val buffer = ByteArray(512)
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        // Code 1 is reported once every byte has been written, just before the
                        // output stream closes.
                        installRequest.b(1, null)
                    }
                }
                completed = true
            } catch (e: FileNotFoundException) {
                installRequest.b(6, e)
            } catch (e: IOException) {
                installRequest.b(7, e)
            } finally {
                // The buffers are cleared whether or not the write succeeded.
                installRequest.i = null
                installRequest.h = null
            }
        }
        // Write timestamp only if profile was successfully installed.
        if (completed) {
            // Without this timestamp the next call runs the whole install again. A failed attempt
            // is therefore retried.
            writeInstallTime(pkfo, filesDir)
        }
    }
    // The second argument is true only when diagnose was requested and the profile was written.
    e3.k_2.b(context, completed && diagnose)
}

@OptIn(InternalCoroutinesApi::class)
suspend fun delayMillis(timeMillis: Long) {
    // Zero or negative delays return at once without suspending.
    if (timeMillis <= 0L) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        // Long.MAX_VALUE means waiting forever, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}


/**
 * Deletes the contents of directory depth first, leaving directory itself in place. A directory
 * that does not exist is a no-op.
 */
fun deleteRecursively(fileSystem: n3.e_2, directory: c6.y_2) {
    val children = try {
        fileSystem.g(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    // Keep deleting the other children and report only the first failure
    var firstError: IOException? = null
    for (child in children) {
        try {
            // When fileSystem.h(child).b is true, the child's contents are deleted before the
            // child itself.
            if (fileSystem.h(child).b) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.d(child)
        } catch (e: IOException) {
            if (firstError == null) {
                firstError = e
            }
        }
    }
    if (firstError != null) {
        // Thrown only after every child has been tried. Later failures are dropped.
        throw firstError
    }
}
