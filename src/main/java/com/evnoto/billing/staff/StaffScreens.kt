/*
 * Draws the bodies of the staff console's Home, Complaints, Payments and Calls tabs, their bottom
 * sheets, and small shared pieces such as the status chip, voice note bubble and count card. Each
 * list reads a StaffViewModel property in which null means not loaded, shown as skeletons, and an
 * empty list shows an EmptyState. Tapping a row stores that item in a remembered state; while it
 * is non-null a ModalBottomSheet shows it, and dismissing sets it back to null. The complaint
 * sheet loads the complaint's latest state once per id, and the Calls tab loads the call history
 * and the live ringing list from CallManager.
 */
package com.evnoto.billing.staff

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.Submission
import com.evnoto.billing.data.VoicePlayer
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.SkeletonBox
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.components.StatusInfo
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import java.io.File

// The staff console's tab bodies and the small pieces they share. The object holds the members
// that callers name through StaffScreens; the rest are top-level.

object StaffScreens {
    /** Home: today's collections, what is waiting, the customer counts and the quick actions. */
    @Composable
    @JvmStatic
    fun showHome(vm: StaffViewModel, onCash: () -> Unit, onAddCustomer: () -> Unit, onTab: (String) -> Unit) {
        // The ringing calls come from CallManager's flow, so Home redraws as calls start and stop
        // ringing.
        val ringing = CallManager.ringing.collectAsState()
        // Open complaints nobody has picked up yet, as on the Complaints tab badge.
        val waitingComplaints = vm.complaints?.count { it.status == "OPEN" && it.assignedToId == null }
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // StaffListContent adds the home cards as items of this list; waitingComplaints stays
            // null while complaints are not loaded, rather than showing 0.
            StaffListContent(vm.today, ringing, onTab, waitingComplaints, vm, onCash, onAddCustomer)
        }
    }

    /** A quick action: icon tile, title and body in a tappable card. */
    @Composable
    @JvmStatic
    fun showActionButton(title: String, body: String, icon: ImageVector, onClick: () -> Unit) {
        // A Surface with onClick makes the whole card one tap target.
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 1.dp,
        ) {
            IconTitleBodyRow(icon, title, body)
        }
    }

    /** Payments tab; [changed], the recompose flags of its restart lambda ([SubmissionListRestart]), is not needed here. */
    @Composable
    @JvmStatic
    fun showSubmissionList(vm: StaffViewModel, changed: Int = 0) = com.evnoto.billing.staff.showSubmissionList(vm)

    /** Whether the voice bubble holding [state] is playing. */
    @JvmStatic
    fun isPlaying(state: MutableState<Boolean>): Boolean = state.value
}

/** Complaints tab: the filter, the list, and the detail sheet of the complaint opened. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showComplaintList(vm: StaffViewModel, onCall: (String, String, String) -> Unit, onOpenCustomer: (String) -> Unit) {
    // The complaint whose sheet is open; null means none. With no key it lasts across
    // recompositions but is reset when this tab leaves composition.
    val opened = remember { mutableStateOf<StaffComplaint?>(null) }
    // Null means the complaints are not loaded yet, which differs from an empty list.
    val list = vm.complaints
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The filter chips are the list's first item, so they scroll with the complaints.
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per filter; a chip is selected when its key equals vm.complaintFilter.
                for ((key, label) in ComplaintFilters) {
                    FilterChip(
                        selected = vm.complaintFilter == key,
                        onClick = ComplaintFilterAction(vm, key),
                        label = { Text(label) },
                    )
                }
            }
        }
        when {
            // Three skeleton blocks stand in for rows while the list loads.
            list == null -> items(3) { SkeletonBox(height = 88.dp, cornerRadius = 16.dp) }
            list.isEmpty() -> item {
                EmptyState(Icons.Outlined.SupportAgent, "No complaints", "Nothing is waiting under this filter.")
            }
            else -> items(list, key = { it.id ?: it.hashCode() }) { complaint ->
                Surface(
                    onClick = { opened.value = complaint },
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 1.dp,
                ) {
                    // Complaints without an id are keyed by their hash code in the items call
                    // above.
                    ComplaintRow(complaint)
                }
            }
        }
    }
    // Null id, name or code become empty strings before onCall, which takes non-null strings;
    // dismissing clears opened.
    opened.value?.let { c ->
        showComplaintDetail(vm, c, { opened.value = null }, { id, name, code -> onCall(id ?: "", name ?: "", code ?: "") }, onOpenCustomer)
    }
}

/** The complaint filters: status key sent to [StaffViewModel.filterComplaints] and its label. */
private val ComplaintFilters = listOf(
    "ACTIVE" to "Active",
    "RESOLVED" to "Resolved",
    "REJECTED" to "Rejected",
)

/** Bottom sheet of one complaint; opening it claims the complaint and loads its latest state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showComplaintDetail(
    vm: StaffViewModel,
    c: StaffComplaint,
    onDismiss: () -> Unit,
    onCall: (String?, String?, String?) -> Unit,
    onOpenCustomer: (String) -> Unit,
) {
    // A complaint without an id shows no sheet; the return comes before any state is created.
    val id = c.id ?: return
    // Keyed on id, so another complaint starts fresh; the sheet first shows the list's copy until
    // openComplaint's result replaces it.
    val complaint = remember(id) { mutableStateOf(c) }
    val notes = remember(id) { mutableStateOf("") }
    // Holds a file paired with a count, or null when there is none; like the notes it is reset for
    // each complaint id.
    val recorded = remember(id) { mutableStateOf<Pair<File, Int>?>(null) }
    // Jobs launched on this scope are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Runs once per id; a null result from openComplaint leaves the list's copy on screen.
    LaunchedEffect(id) {
        vm.openComplaint(id)?.let { complaint.value = it }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The sheet's content gets all the state above plus the scope, so its actions can update
        // the shown complaint.
        ComplaintDetailSheet(id, complaint, notes, recorded, onDismiss, onOpenCustomer, onCall, vm, scope)
    }
}

/** Payments tab: the receipts waiting to be checked, and the sheet of the receipt opened. */
@Composable
fun showSubmissionList(vm: StaffViewModel) {
    // The receipt whose sheet is open; null means none.
    val opened = remember { mutableStateOf<Submission?>(null) }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val list = vm.payments
        // The section header comes first, so it shows in the loading, empty and filled states
        // alike.
        item { ReceiptsSectionItem(vm) }
        when {
            // Not loaded yet: placeholders, kept apart from the empty state.
            list == null -> item { SkeletonList(3) }
            // An empty list shows NoReceiptsItem; receipts without an id are keyed by their hash
            // code below.
            list.isEmpty() -> item { NoReceiptsItem() }
            else -> items(list, key = { it.id ?: it.hashCode() }) { submission ->
                Surface(
                    onClick = { opened.value = submission },
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 1.dp,
                ) {
                    // SubmissionRow draws one receipt inside the tappable surface.
                    SubmissionRow(submission)
                }
            }
        }
    }
    // Dismissing the sheet clears opened, which removes it.
    opened.value?.let { s -> showSubmissionDetail(vm, s) { opened.value = null } }
}

/** Bottom sheet of one bank receipt: its image, and for an admin approve or reject. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSubmissionDetail(vm: StaffViewModel, s: Submission, onDismiss: () -> Unit) {
    // A receipt without an id shows no sheet. The amount below starts from the challan total cut
    // to whole rupees: "1500.75" gives "1500", while a missing, unreadable, zero or negative total
    // leaves the field empty.
    val id = s.id ?: return
    // The amount starts at the challan total, whole rupees.
    val amount = remember(id) { mutableStateOf(parseAmount(s.challan?.totalAmount).toLong().takeIf { it > 0 }?.toString() ?: "") }
    // Keyed on id, so each receipt opened starts out not rejecting and with an empty reason.
    val rejecting = remember(id) { mutableStateOf(false) }
    val reason = remember(id) { mutableStateOf("") }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The sheet content gets the context for the receipt's image and the remembered fields for
        // approve and reject.
        BankReceiptSheetContent(s, LocalContext.current, vm, id, amount, rejecting, reason, onDismiss)
    }
}

/** Status chip of a complaint. */
@Composable
fun showStatusChip(info: StatusInfo) {
    val colors = OceanThemeAccessor.currentOceanColors()
    // Only Ok, Warn and Bad get their own colours; any other tone, e.g. Brand for "IN_PROGRESS",
    // falls to the muted text on the line colour.
    val (content, container) = when (info.tone) {
        StatusTone.Ok -> colors.ok to colors.okTint
        StatusTone.Warn -> colors.warn to colors.warnTint
        StatusTone.Bad -> colors.bad to colors.badTint
        else -> colors.muted to colors.line
    }
    // The palette values are converted with toULong into Color's packed-value constructor;
    // RoundedCornerShape(50) is 50 percent, which makes a pill shape.
    Text(
        info.label.orEmpty(),
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(container.toULong()))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color(content.toULong()),
        style = MaterialTheme.typography.labelSmall,
    )
}

/** Label and tone of a complaint status. */
fun toStatusChipModel(status: String?): StatusInfo = when (status) {
    "OPEN" -> StatusInfo("Open", StatusTone.Warn)
    "IN_PROGRESS" -> StatusInfo("In progress", StatusTone.Brand)
    "RESOLVED" -> StatusInfo("Resolved", StatusTone.Ok)
    "REJECTED" -> StatusInfo("Rejected", StatusTone.Bad)
    else -> StatusInfo(status?.lowercase()?.replace('_', ' ')?.replaceFirstChar { it.uppercase() }, StatusTone.Neutral)
}

/** A voice note bubble: play or pause, the title and the length; playback stops when it leaves. */
@Composable
fun showVoiceNoteRow(title: String, seconds: Int?, key: String, request: () -> Pair<Uri, Map<String, String?>>) {
    val context = LocalContext.current
    // Starts as playing when VoicePlayer is already playing this key, so a bubble shown again
    // during playback shows Pause.
    val playing = remember(key) { mutableStateOf(VoicePlayer.playingId == key) }
    // PlaybackDisposableEffect is tied to the key; the doc above says playback stops when the
    // bubble leaves.
    DisposableEffect(key, effect = PlaybackDisposableEffect(playing))
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                if (playing.value) {
                    // Stops the player and clears the flag, which turns the icon back to Play.
                    VoicePlayer.stop()
                    playing.value = false
                } else {
                    // request is called only when playback starts, so the URI and headers are
                    // built for each play.
                    val (uri, headers) = request()
                    // The flag is set before play starts, and PlayingStopAction is handed to the
                    // player with the same state.
                    playing.value = true
                    // Null header values are dropped first, so the map can be cast to non-null
                    // values.
                    @Suppress("UNCHECKED_CAST")
                    VoicePlayer.play(context, key, uri, headers.filterValues { it != null } as Map<String, String>, PlayingStopAction(playing))
                }
            }) {
                // Both the icon and its content description follow the playing flag.
                Icon(if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (playing.value) "Pause" else "Play")
            }
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.currentOceanColors().textPrimary)
            if (seconds != null) {
                // Seconds are shown as m:ss: 75 gives "1:15" and 5 gives "0:05"; with null seconds
                // no length shows.
                Text("%d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.labelSmall, color = OceanThemeAccessor.currentOceanColors().textSecondary)
            }
        }
    }
}

/** A count card of the home screen that opens its tab. */
@Composable
fun showActionCard(title: String, count: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The surface is transparent; StatCard draws the card's look and the Surface adds the tap.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = Color.Transparent,
    ) {
        StatCard(icon, count, title)
    }
}

/** Same as [showActionCard]. */
@Composable
fun ActionCard(title: String, value: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) =
    showActionCard(title, value, icon, modifier, onClick)

/** A small label over an amount, in white on the hero card. */
@Composable
fun showAmountRow(label: String, value: Double) {
    // The label is white at 75 percent alpha over the amount in full white, for the hero card's
    // background.
    Column {
        Text(label, color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.labelSmall)
        AmountText(value, style = MaterialTheme.typography.titleSmall, color = Color.White)
    }
}

/** An amount sent as text; a missing or unreadable one counts as 0. */
fun parseAmount(value: String?): Double = value?.toDoubleOrNull() ?: 0.0

/** Shimmering block shown while a value loads. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier, height: Dp, width: Dp) {
    // The width goes after the caller's modifier; the corner radius is always 8 dp.
    SkeletonBox(height = height, modifier = modifier.width(width), cornerRadius = 8.dp)
}

/** Calls tab: customers calling now, then the call history; a call-back calls the customer again. */
@Composable
fun showCallPanel(vm: StaffViewModel, onCall: (String, String, String) -> Unit) {
    // Delegated, so ringing reads the flow's current list.
    val ringing by CallManager.ringing.collectAsState()
    // The call history is loaded each time the Calls tab enters composition.
    LaunchedEffect(Unit) { vm.loadCalls() }
    val calls = vm.calls
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The "calling now" section appears only while at least one call is ringing.
        if (ringing.isNotEmpty()) {
            item { CallingNowItem() }
            // Ringing keys get a "ring-" prefix so they cannot clash with the history keys in the
            // same list; ContactRowContent returns the row, which is then called.
            items(ringing, key = { "ring-" + it.id }) { r -> ContactRowContent(r)() }
        }
        item { SectionHeader("Calls") }
        when {
            // Null calls show skeletons; an empty list shows the empty state below.
            calls == null -> item { SkeletonList(3) }
            calls.isEmpty() -> item {
                EmptyState(Icons.Filled.Call, "No calls yet", "Call customers from the Customers tab — they all appear here.")
            }
            else -> items(calls, key = { it.id ?: it.hashCode() }) { call -> CallItem(call, onCall) }
        }
    }
}

/** One call of the history; a call-back calls the customer. */
@Composable
internal fun CallItem(call: StaffCall, onCall: (String, String, String) -> Unit) {
    SurfaceCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(call.customer?.fullName ?: "Customer", style = MaterialTheme.typography.titleSmall)
                // Customer code, lower-cased status and admin name joined by " · ", missing parts
                // skipped: code "C1" and status "MISSED" give "C1 · missed".
                Text(
                    listOfNotNull(call.customer?.customerCode, call.status?.lowercase(), call.adminName).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Held in a local val so the null check below still holds inside the click lambda.
            val customer = call.customer
            // The call-back button shows only for a customer with an id.
            if (customer?.id != null) {
                // A missing name is passed as "Customer" and a missing code as an empty string.
                IconButton(onClick = { onCall(customer.id, customer.fullName ?: "Customer", customer.customerCode.orEmpty()) }) {
                    Icon(Icons.Filled.Call, "Call back")
                }
            }
        }
    }
}
