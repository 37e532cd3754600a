/*
 * Renders the Home tab as one scrolling column of cards read from AppViewModel: an error banner, a
 * greeting with the balance and pay button, the open challan, recent ledger months, quick links
 * and the connection strip. Navigation leaves only through the lambda parameters, and vm.refresh()
 * is the only view-model call made directly in this file. One local flag, pickConnection, adds
 * ConnectionScreen after the column. BalanceFigures, LedgerRow and QuickLinks are stateless pieces
 * that take plain values.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.Summary
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.TextActionButton

/** The Home tab: balance and pay button, the open challan, recent months, quick links and the connection strip. */
@Composable
fun DashboardScreen(
    vm: AppViewModel,
    onPayNow: () -> Unit,
    onUploadChallan: () -> Unit,
    onShowComplaints: () -> Unit,
    onShowSpeed: () -> Unit,
    onShowFollowUps: () -> Unit,
) {
    // Local UI flag. The Switch connection button sets it, and the dismiss callback passed to
    // ConnectionScreen at the bottom clears it.
    var pickConnection by remember { mutableStateOf(false) }
    val summary = vm.summary
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The error card appears only while loadError is non-null, above everything else; Retry
        // calls vm.refresh().
        vm.loadError?.let { message ->
            SurfaceCard(Modifier.fillMaxWidth()) {
                Text(message, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { vm.refresh() }) { Text("Retry") }
            }
        }
        SurfaceCard(Modifier.fillMaxWidth()) {
            // The greeting falls back from the summary's customer name to the profile's full name,
            // then to lastCode. For example, with neither loaded it reads "Hi, " followed by the
            // last code.
            Text("Hi, ${summary?.customerName ?: vm.profile?.fullName ?: vm.lastCode}", style = MaterialTheme.typography.titleMedium)
            BalanceFigures(summary)
            val open = vm.openChallan
            // The label and the enabled state are chosen together. Any open challan wins and
            // disables the button; otherwise outstanding above zero gives Pay bill. So 1500.0
            // gives Pay bill, while 0.0, a negative value or no summary gives Pay in advance.
            ActionButton(
                when {
                    open != null -> "Finish your current challan below"
                    (summary?.outstanding ?: 0.0) > 0 -> "Pay bill"
                    else -> "Pay in advance"
                },
                onPayNow,
                Modifier.fillMaxWidth().padding(top = 12.dp),
                enabled = open == null,
            )
        }
        // Challan card. A null status is badged DRAFT, but because it matches neither string
        // below, it gets the being-checked caption rather than an upload button.
        vm.openChallan?.let { ch ->
            SurfaceCard(Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Challan ${ch.challanNumber.orEmpty()}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                    StatusBadge(ch.status ?: "DRAFT")
                }
                Caption(ch.periodLabel)
                AmountText(ch.total)
                // Uploading is offered only for DRAFT and REJECTED. While vm.isBusy is true, the
                // button is disabled and shows its loading state.
                if (ch.status == "DRAFT" || ch.status == "REJECTED") {
                    ActionButton(
                        if (ch.status == "REJECTED") "Upload a new photo" else "Upload receipt photo",
                        onUploadChallan, Modifier.fillMaxWidth(), enabled = !vm.isBusy, loading = vm.isBusy, icon = Icons.Outlined.Upload,
                    )
                } else {
                    Caption("Your receipt is being checked.")
                }
            }
        }
        // See all goes to onShowFollowUps, the same callback as the Bills & payments quick link.
        SectionHeader("Recent months", action = { TextButton(onClick = onShowFollowUps) { Text("See all") } })
        SurfaceCard(Modifier.fillMaxWidth()) {
            // An empty ledger shows the caption; otherwise at most the first four entries are
            // listed, in the view model's order.
            if (vm.ledger.isEmpty()) Caption("No bills yet.")
            vm.ledger.take(4).forEach { LedgerRow(it) }
        }
        SectionHeader("Quick links")
        // QuickLinks takes its callbacks in the order support, speed test, bills, so complaints,
        // speed and follow-ups are passed in that order.
        QuickLinks(Modifier.fillMaxWidth(), onShowComplaints, onShowSpeed, onShowFollowUps, vm.profile?.planName)
        // The connection strip: the current code and package; tap to switch connections.
        SurfaceCard(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // Falls back to lastCode when the profile or its customer code is null.
                    Text(vm.profile?.customerCode ?: vm.lastCode, style = MaterialTheme.typography.titleSmall)
                    // Joins package and area with a middle dot, skipping nulls; with both missing
                    // the caption is empty.
                    Caption(listOfNotNull(vm.profile?.planName, vm.profile?.areaName).joinToString(" \u00b7 "))
                }
                // Disabled while vm.switching is true, so a second switch cannot start from this
                // button.
                TextButton(onClick = { pickConnection = true }, enabled = !vm.switching) {
                    Text(if (vm.switching) "Switching\u2026" else "Switch connection")
                }
            }
        }
    }
    // Emitted after the column, only while pickConnection is true; its trailing lambda clears the
    // flag to close it.
    if (pickConnection) ConnectionScreen(vm) { pickConnection = false }
}

/** The balance due in large figures, then what was billed and paid. */
@Composable
fun BalanceFigures(summary: Summary?) {
    // With a null summary, all three amounts show 0.0.
    Caption("Balance due")
    AmountText(summary?.outstanding ?: 0.0, style = MaterialTheme.typography.headlineMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Column { Caption("Billed"); AmountText(summary?.billed ?: 0.0) }
        Column { Caption("Paid"); AmountText(summary?.paid ?: 0.0) }
    }
}

/** One month of the ledger: its label, the amount due and the ledger status badge. */
@Composable
fun LedgerRow(entry: LedgerEntry) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(entry.label, Modifier.weight(1f))
        AmountText(entry.due)
        // A null ledger status shows as UNPAID.
        StatusBadge(entry.status ?: "UNPAID", Modifier.padding(start = 8.dp), ledger = true)
    }
}

/** The quick links (bills, speed test, support) and, when known, the package name. */
@Composable
fun QuickLinks(modifier: Modifier, onSupport: () -> Unit, onSpeedTest: () -> Unit, onBills: () -> Unit, planName: String?) {
    SurfaceCard(modifier) {
        TextActionButton("Bills & payments", onBills, icon = Icons.Outlined.Receipt)
        TextActionButton("Run a speed test", onSpeedTest, icon = Icons.Outlined.Speed)
        TextActionButton("Get support", onSupport, icon = Icons.Outlined.SupportAgent)
        // The package caption appears only when planName is non-null; an empty string still shows
        // it.
        planName?.let { Caption("Your package: $it") }
    }
}
