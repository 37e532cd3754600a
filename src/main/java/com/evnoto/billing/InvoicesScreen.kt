/*
 * Defines the customer tabs, the signed-in shell that shows them, the challan month sheet, the
 * notifications sheet and its rows. InvoicesScreen holds the selected tab and an open flag for
 * each sheet or dialog. It passes these to the scaffold's top bar, tab bar and tab body, and draws
 * the payment sheet, complaint dialog and notifications sheet above the scaffold when their flags
 * are set. Launched effects sync a requested tab into the selected one, collect snackbar messages,
 * load background live data and ask for notification permission once. The month sheet keeps months
 * within 1 to 12 and previews the unpaid ledger entries those months would cover.
 */
package com.evnoto.billing

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.ComplaintDialog
import com.evnoto.billing.ui.screens.MarkNotificationsRead
import kotlinx.coroutines.CoroutineScope

/** The signed-in customer's tabs, in bottom-bar order (the bar indexes them by ordinal). */
enum class BillingTab(val label: String, val icon: ImageVector, val selectedIcon: ImageVector) {
    /**
     * Declaration order sets the ordinals that the bar indexes by and the tab transition compares,
     * so a later tab slides in as forward; reordering the entries changes both.
     */
    Home("Home", Icons.Outlined.Home, Icons.Filled.Home),
    Bills("Bills", Icons.Outlined.Receipt, Icons.Filled.Receipt),
    Speed("Speed", Icons.Outlined.Speed, Icons.Filled.Speed),
    Support("Support", Icons.Outlined.SupportAgent, Icons.Filled.SupportAgent),
    Profile("Account", Icons.Outlined.AccountCircle, Icons.Filled.AccountCircle);

    /**
     * Complaints is an alias, not a sixth tab: it returns the same Support constant, so
     * comparisons with either name agree.
     */
    companion object {
        /** The name the tab body uses for the Support tab. */
        val Complaints: BillingTab get() = Support
    }
}

/** What the complaint form starts with when opened from a speed report. */
data class ComplaintPrefill(
    val category: String,
    val defaultDescription: String,
    val measuredDownloadMbps: Double? = null,
    val measuredUploadMbps: Double? = null,
    val measuredLatencyMs: Int? = null,
)

/** The signed-in customer shell: top bar, tab body, bottom bar and the sheets the tabs open. */
@Composable
fun InvoicesScreen(vm: AppViewModel, requestedTab: MutableState<String?>) {
    /**
     * The selected tab, saved so it survives recreation; it starts on Home.
     */
    val tab = rememberSaveable { mutableStateOf(BillingTab.Home) }
    val showPay = rememberSaveable { mutableStateOf(false) }
    val showComplaint = rememberSaveable { mutableStateOf(false) }
    val showNotices = rememberSaveable { mutableStateOf(false) }
    /**
     * Kept with plain remember, so after recreation the prefill is lost while the saveable
     * showComplaint stays true, and the dialog reopens with its defaults.
     */
    val complaintPrefill = remember { mutableStateOf<ComplaintPrefill?>(null) }
    /**
     * The challan waiting for a photo, saved so the id survives recreation while the system picker
     * is in front.
     */
    val uploadFor = rememberSaveable { mutableStateOf<String?>(null) }
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Deep-link tab from a notification tap ("bills" / "support").
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(requestedTab.value) { (RequestedTabSync(requestedTab, tab) as suspend CoroutineScope.() -> Unit)(this) }
    /**
     * Keyed on the view model, so collection restarts only if a different view model is passed.
     */
    LaunchedEffect(vm) { vm.collectSnackbarEffect(snackbar) }
    /**
     * Keyed on Unit, so the background load and the permission request below run once when the
     * shell enters composition, not on every recomposition.
     */
    LaunchedEffect(Unit) { vm.loadBackgroundLive() }
    /**
     * The grant result is not acted on here.
     */
    val notifPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    LaunchedEffect(Unit) { NotificationPermissionRequest(context, notifPermission) }

    // The receipt photo picker: the chosen image goes up for the challan in uploadFor.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val id = uploadFor.value
        // Uploads only when both an image and a target challan exist, then always clears the
        // target so a cancel or a finished upload leaves no stale id.
        if (uri != null && id != null) vm.uploadReceipt(id, uri)
        uploadFor.value = null
    }
    val micForCall = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), MicResultHandler)
    /**
     * Rebuilt only when the context changes, so the action handed to the tab body keeps its
     * identity across recompositions.
     */
    val callOcean = remember(context) { RequestMicPermissionAction(context, micForCall) }

    /**
     * The scaffold's padding is passed to the tab body so its content stays clear of the top and
     * bottom bars.
     */
    Scaffold(
        topBar = { BillingTabsContent(vm, tab, showNotices) },
        bottomBar = { Column(Modifier.navigationBarsPadding()) { TabBarContent(tab, vm) } },
        snackbarHost = { SnackbarHostContent(snackbar) },
    ) { padding ->
        TabScaffoldContent(padding, tab, vm, showPay, complaintPrefill, showComplaint, callOcean, picker, uploadFor)
    }

    /**
     * The month sheet closes by clearing showPay, both on dismiss and after a successful create.
     */
    if (showPay.value) PaymentPlanDialog(vm) { showPay.value = false }
    if (showComplaint.value) {
        // Read when the dialog composes; with no prefill the dialog starts on NO_INTERNET with
        // empty details.
        val prefill = complaintPrefill.value
        // Closing also clears the prefill, so a later plain open does not reuse a speed-report
        // prefill.
        ComplaintDialog(
            vm,
            onDismiss = { showComplaint.value = false; complaintPrefill.value = null },
            initialCategory = prefill?.category ?: "NO_INTERNET",
            initialDetails = prefill?.defaultDescription ?: "",
        )
    }
    if (showNotices.value) {
        BillingSheet(vm, onDismiss = { showNotices.value = false }) { n ->
            NotificationTabRouter(showNotices, tab).invoke(n)
        }
    }
}

/** The months a new challan may cover. */
private val MONTH_PRESETS = listOf(1, 3, 6, 12)

/**
 * 12 reads "1 year" and 1 reads "1 month"; any other n, for example 6, reads "6 months".
 */
private fun monthLabel(n: Int): String = if (n == 12) "1 year" else if (n == 1) "1 month" else "$n months"

/** The challan month sheet: pick 1–12 months and create a challan for them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentPlanDialog(vm: AppViewModel, onDismiss: () -> Unit) {
    // Starts at 1 when the sheet is first composed and is saved across recreation; the buttons and
    // chips keep it within 1 to 12.
    var months by rememberSaveable { mutableIntStateOf(1) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Create a challan", style = MaterialTheme.typography.titleLarge)
            Caption("Your oldest unpaid month is always included first.")
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both the enabled flag and the guard inside onClick keep months at 1 or more; the
                // plus button mirrors this at 12.
                OutlinedButton(onClick = { if (months > 1) months-- }, enabled = months > 1) { Text("−") }
                Text(monthLabel(months), style = MaterialTheme.typography.titleMedium)
                OutlinedButton(onClick = { if (months < 12) months++ }, enabled = months < 12) { Text("+") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected only when months equals its preset, so a value such as 2
                // selects none.
                MONTH_PRESETS.forEach { n -> FilterChip(selected = months == n, onClick = { months = n }, label = { Text(monthLabel(n)) }) }
            }
            // take(months) gives the first months unpaid entries, or all of them if fewer remain;
            // for example, 3 months with 2 unpaid entries previews 2.
            val unpaid = vm.unpaidLedger.take(months)
            // With no unpaid entries the preview is left out, but the create button still shows.
            if (unpaid.isNotEmpty()) {
                Caption("Covers " + unpaid.joinToString { it.label })
                // The preview sums remaining, not due; for example, remaining amounts of 500 and
                // 250 show 750.
                AmountText(unpaid.sumOf { it.remaining }, style = MaterialTheme.typography.titleMedium)
            }
            // The sheet closes only when the create reports success; on failure it stays open with
            // the chosen months. While the view model is busy the button is disabled and shows
            // loading.
            ActionButton(
                "Create challan",
                onClick = { val n = months; vm.createChallan(n) { ok -> if (ok) onDismiss() } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !vm.isBusy,
                loading = vm.isBusy,
            )
        }
    }
}

/** The notifications sheet: the list, marked read on open; tapping one opens its tab. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingSheet(vm: AppViewModel, onDismiss: () -> Unit, onOpen: (AppNotification) -> Unit) {
    // Keyed on Unit, so the list is marked read once each time the sheet enters composition, that
    // is, each time showNotices opens it.
    LaunchedEffect(Unit) { MarkNotificationsRead(vm) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 32.dp)) {
            Text("Notifications", style = MaterialTheme.typography.titleLarge)
            if (vm.notifications.isEmpty()) {
                EmptyState(Icons.Outlined.Notifications, "No notifications yet", "Bills, payments and replies show up here.")
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Items have no key, so rows are identified by their position.
                    items(vm.notifications) { n -> NotificationRow(n, Modifier) { onOpen(n) } }
                }
            }
        }
    }
}

/** One notification as the sheet lists it: title and body in a card; tapping opens it. */
@Composable
fun NotificationRow(notification: AppNotification, modifier: Modifier, onClick: () -> Unit) {
    SurfaceCard(modifier.fillMaxWidth()) {
        // The title and body sit inside one text button, so a tap on either opens the
        // notification.
        TextButton(onClick = onClick) {
            Column {
                // A null title shows as empty text, and a null body adds no caption line.
                Text(notification.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                notification.body?.let { Caption(it) }
            }
        }
    }
}
