/*
 * Drives the in-app update dialog from the shared UpdateState. A lifecycle observer bumps a tick
 * on each resume, and the tick relaunches a check effect that runs fetchVersion on this
 * composable's scope and stores the result in UpdateState.latest, which the dialog redraws from.
 * Local states track download progress, the downloaded file and an error message. Confirming first
 * starts downloadUpdate with those states, then calls OceanUpdater.installApk on the file.
 * Optional updates can be snoozed through UpdateState.laterAt, while mandatory ones hide Later and
 * block back-press and outside dismissal.
 */
package com.evnoto.billing.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.error
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shows the update dialog when a newer version is available. Mandatory updates cannot be dismissed or snoozed.
 */
@Composable
fun UpdateScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Holds the time of the last resume and serves only as a changing key for the check effect
    // below.
    val tick = remember { mutableLongStateOf(0L) }
    // Null means no download is running, and a value from 0f to 1f is the fraction done; any
    // non-null value disables both buttons.
    val progress = remember { mutableStateOf<Float?>(null) }
    val downloaded = remember { mutableStateOf<File?>(null) }
    val errorMsg = remember { mutableStateOf<String?>(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle so the observer moves with a new owner, and onDispose detaches it when
    // the screen leaves composition.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) tick.longValue = System.currentTimeMillis()
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Re-checks on every resume, throttled to CHECK_EVERY_MS unless an install is pending.
    LaunchedEffect(tick.longValue) {
        // Skips checks while a download runs or has finished, so a fresh result cannot replace or
        // clear the version being installed.
        if (downloaded.value != null || progress.value != null) return@LaunchedEffect
        val now = System.currentTimeMillis()
        // With lastCheck at 0 the first resume always passes the interval test; a resume 10
        // minutes after a check gives 600000 < 900000 and skips unless hasPending is true.
        val shouldCheck = OceanUpdater.hasPending(context) ||
            (now - UpdateState.lastCheck) > CHECK_EVERY_MS
        // The checking flag is set before launching so resumes that arrive during a fetch do not
        // start a second one.
        if (shouldCheck && !UpdateState.checking) {
            UpdateState.checking = true
            scope.launch {
                val info = fetchVersion()
                // Stamped even when the result is null, so a failed or no-update check also waits
                // CHECK_EVERY_MS.
                UpdateState.lastCheck = System.currentTimeMillis()
                UpdateState.checking = false
                UpdateState.latest = info
            }
        }
    }

    // Reading this snapshot state makes the composable recompose when a check stores its result,
    // and a null result removes the dialog.
    val info = UpdateState.latest ?: return
    // 17 is the installed version code.
    val mandatory = (info.minVersionCode ?: 0) > 17
    val snoozedUntil = UpdateState.laterAt
    // After Later at time T, the dialog stays hidden until T + 3600000 ms; a laterAt of 0 never
    // snoozes because the current time is far past one hour.
    val snoozed = !mandatory && System.currentTimeMillis() - snoozedUntil < LATER_FOR_MS
    if (snoozed) return

    AlertDialog(
        onDismissRequest = remember(mandatory, progress) {
            {
                // Dismissal during a download does nothing, so the dialog cannot be snoozed while
                // progress is shown.
                if (!mandatory && progress.value == null) {
                    UpdateState.laterAt = System.currentTimeMillis()
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = !mandatory, dismissOnClickOutside = !mandatory),
        title = {
            val isMandatory = mandatory
            Text(
                when {
                    downloaded.value != null -> "Update downloaded"
                    isMandatory -> "Update required"
                    else -> "Update available"
                }
            )
        },
        text = {
            Column {
                // Falls back to the numeric versionCode when versionName is null.
                val title = "Version ${info.versionName ?: info.versionCode} — updates in place, you stay signed in."
                Text(title, style = MaterialTheme.typography.bodyMedium, color = OceanTheme.colors.textSecondary)
                val notes = info.notes?.takeIf { it.isNotEmpty() }
                if (notes != null) {
                    Spacer(Modifier.height(12.dp))
                    // Only the first six notes are shown.
                    notes.take(6).forEach {
                        Text("•  $it", style = MaterialTheme.typography.bodyMedium, color = OceanTheme.colors.textPrimary)
                    }
                }
                val pct = progress.value
                if (pct != null) {
                    Spacer(Modifier.height(16.dp))
                    // toInt truncates, so 0.999 shows as 99%.
                    LinearProgressIndicator(progress = pct, modifier = Modifier.fillMaxWidth())
                    Text(
                        text = "Downloading… ${(pct * 100).toInt()}%",
                        modifier = Modifier.padding(top = 6.dp),
                        style = MaterialTheme.typography.bodySmall,
                        color = OceanTheme.colors.textSecondary,
                    )
                }
                if (downloaded.value != null) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "If Android asks, allow installing apps from Ocean, then tap Update.",
                        style = MaterialTheme.typography.bodySmall,
                        color = OceanTheme.colors.textSecondary,
                    )
                }
                errorMsg.value?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(it, style = MaterialTheme.typography.bodySmall, color = OceanTheme.colors.error)
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val file = downloaded.value
                    if (file != null) {
                        // Since downloaded is never cleared here, the Install button stays usable
                        // for repeated attempts.
                        OceanUpdater.installApk(context, file)
                    } else {
                        errorMsg.value = null
                        // Set before the download reports, so a second tap cannot start a second one.
                        progress.value = 0f
                        // Passes the state holders themselves, so any value downloadUpdate writes
                        // into them redraws this dialog.
                        scope.launch { downloadUpdate(context, info, progress, downloaded, errorMsg) }
                    }
                },
                enabled = progress.value == null,
            ) {
                Text(if (downloaded.value != null) "Install" else "Update")
            }
        },
        dismissButton = if (mandatory) null else {
            {
                // Stamps laterAt, which the snooze test above reads, hiding the dialog for
                // LATER_FOR_MS.
                TextButton(
                    onClick = { UpdateState.laterAt = System.currentTimeMillis() },
                    enabled = progress.value == null,
                ) {
                    Text("Later")
                }
            }
        },
    )
}

/**
 * 15 × 60 × 1000 = 900000 ms.
 */
private const val CHECK_EVERY_MS = 15L * 60L * 1000L   // minimum interval between checks
/**
 * 60 × 60 × 1000 = 3600000 ms.
 */
private const val LATER_FOR_MS = 60L * 60L * 1000L    // snooze for optional updates
