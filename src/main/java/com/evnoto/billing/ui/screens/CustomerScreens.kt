/*
 * Composables for the customer's Support tab, complaint cards, the connection picker sheet, and
 * the speed-test and Home-tab adapters. Lists and busy data are read from AppViewModel on every
 * recomposition, so items and complaints reflect its current values. Complaint cards show either
 * the customer's voice note or their text, then any staff voice replies and written notes. The
 * picker sheet loads connections once when it enters composition and switches through
 * ConnectionSelectAction, which also gets onDismiss. The speed-test and Home adapters only reshape
 * arguments and callbacks for the screens they call.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.SurfaceCard

/** The speed-test screen's slow-speed report, as the tab body reads it. */
class SpeedReport(
    val category: String,
    val prefillText: String,
    val downloadMbps: Double?,
    val uploadMbps: Double?,
    val pingMs: Int?,
)

/** [SpeedTestScreen] with the customer's package speed and a report callback that gets the measured values. */
@Composable
fun SpeedTestScreen(vm: AppViewModel, planSpeedMbps: Int?, onReport: (SpeedReport) -> Unit) =
    SpeedTestScreen(vm, planSpeedMbps) { text: String ->
        val s = vm.speed
        /**
         * The measured values are read from vm.speed when the report callback fires, not when the
         * screen was built, and the category is always "SPEED_ISSUE".
         */
        onReport(SpeedReport("SPEED_ISSUE", text, s.downloadMbps, s.uploadMbps, s.pingMs))
    }

/** The Support tab: new complaint, the call banner, and the customer's complaints with status and replies. */
@Composable
fun ComplaintsScreen(vm: AppViewModel, onNew: () -> Unit, onCallOcean: () -> Unit) {
    // The action button and banner are always the first two items, whether or not any complaints
    // exist.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { ActionButton("+ New complaint", onNew, Modifier.fillMaxWidth()) }
        item { CallSupportBanner(onCall = onCallOcean) }
        // An empty list shows the empty state in place of both the header and the cards.
        if (vm.complaints.isEmpty()) {
            item { EmptyState(Icons.Outlined.SupportAgent, "No complaints yet", "Tell us what\u2019s wrong and a technician will follow up.") }
        } else {
            item { SectionHeader("Your complaints") }
            // Each complaint is keyed by its id, with the object's hash code used only when the id
            // is null.
            items(vm.complaints, key = { it.id ?: it.hashCode() }) { complaint -> ComplaintCard(vm, complaint) }
        }
    }
}

/** One complaint: subject, ticket and category, status, the voice note or text, and the staff's replies. */
@Composable
fun ComplaintCard(vm: AppViewModel, complaint: Complaint) {
    SurfaceCard(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank or missing subject falls back to the category label, so the title row is
            // never empty.
            Text(
                complaint.subject?.takeIf { it.isNotBlank() } ?: complaintCategoryLabel(complaint.category ?: ""),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
            )
            // A missing status is shown as OPEN.
            StatusBadge(complaint.status ?: "OPEN")
        }
        // listOfNotNull drops a missing ticket number or date, so the caption has no stray
        // separators; the category label is always present.
        Caption(listOfNotNull(complaint.ticketNumber, complaintCategoryLabel(complaint.category ?: ""), complaint.createdAt?.take(10)).joinToString(" \u00b7 "))
        Spacer(Modifier.height(8.dp))
        val id = complaint.id
        // A voice note takes the place of the text description, and it needs both the flag and an
        // id, since playback goes by complaint id.
        if (complaint.hasVoiceNote == true && id != null) {
            VoiceNoteBubble(vm, id, complaint.voiceNoteSeconds)
        } else if (!complaint.description.isNullOrBlank()) {
            Text(complaint.description, maxLines = 4, style = MaterialTheme.typography.bodyMedium)
        }
        if (id != null) {
            complaint.voiceReplies.orEmpty().forEach { reply ->
                val replyId = reply.id ?: return@forEach
                Spacer(Modifier.height(8.dp))
                VoiceReplyBubble(vm, id, replyId, reply.seconds)
            }
        }
        // Written staff notes are shown only when non-blank, below any voice replies.
        complaint.adminNotes?.takeIf { it.isNotBlank() }?.let { notes ->
            Spacer(Modifier.height(8.dp))
            Text("Reply from Harborline", style = MaterialTheme.typography.labelMedium)
            Text(notes, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The connection picker: the account's connections; tapping another one switches to it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionScreen(vm: AppViewModel, onDismiss: () -> Unit) {
    // error is null while loading or after success and holds the message handed to the failure
    // callback.
    var error by remember { mutableStateOf<String?>(null) }
    // LaunchedEffect(Unit) loads once when the sheet enters composition; the two callbacks clear
    // or set the error shown above the list.
    LaunchedEffect(Unit) { vm.loadConnections({ error = null }, { error = it }) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Your connections", style = MaterialTheme.typography.titleLarge)
            error?.let { Caption(it) }
            // The spinner shows only while the list is still empty and no error has arrived; a
            // failed load shows the message with no spinner.
            if (vm.connections.isEmpty() && error == null) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            vm.connections.forEach { c -> ConnectionRow(c, ConnectionSelectAction(vm, c, onDismiss)) }
        }
    }
}

@Composable
private fun ConnectionRow(c: ConnectionInfo, onClick: () -> Unit) {
    SurfaceCard(Modifier.fillMaxWidth()) {
        // The current connection's button is disabled, so tapping it never starts a switch to the
        // connection already in use.
        TextButton(onClick = onClick, enabled = c.current != true, modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                // The current connection is marked with a "(current)" suffix after its customer
                // code.
                Text(c.customerCode.orEmpty() + if (c.current == true) " (current)" else "", style = MaterialTheme.typography.titleSmall)
                Caption(listOfNotNull(c.planName, c.areaName).joinToString(" \u00b7 "))
            }
        }
    }
}

/** The Home tab under the name the dashboard wrapper calls ([DashboardScreen]). */
@Composable
fun BillingScreen(
    vm: AppViewModel, onPay: () -> Unit, onUploadReceipt: (String) -> Unit, onSeeAllBills: () -> Unit,
    onSpeedTest: () -> Unit, onSupport: () -> Unit,
) = DashboardScreen(vm, onPay, { vm.openChallan?.id?.let(onUploadReceipt) }, onSupport, onSpeedTest, onSeeAllBills)
