/*
 * Shows a two-section list: section 0 holds the account summary and the monthly ledger entries,
 * and section 1 holds the challans with a create button and per-challan actions. Receipt upload
 * takes two steps: a button stores the challan id in uploadFor and launches the image picker, then
 * the picker callback uploads the chosen image for that id and clears it. Deleting a draft goes
 * through a confirmation dialog driven by confirmDelete. Creating a challan opens the payment plan
 * sheet.
 */
package com.evnoto.billing

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Challan
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.SurfaceCard

/** The Bills tab: the monthly bills (ledger) and the challans, with receipt upload and draft delete. */
@Composable
fun BillsScreen(vm: AppViewModel) {
    // Section index saved across recreation; 0 is monthly bills and 1 is challans, matching the
    // tab order below.
    var section by rememberSaveable { mutableIntStateOf(0) }
    var showPay by rememberSaveable { mutableStateOf(false) }
    // The challan id waiting for a photo, saved so it survives the activity being recreated while
    // the system picker is in front.
    var uploadFor by rememberSaveable { mutableStateOf<String?>(null) }
    // Held with plain remember, so an open delete confirmation is dropped if the activity is
    // recreated.
    var confirmDelete by remember { mutableStateOf<Challan?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val id = uploadFor
        // Both values are needed: a cancelled pick gives a null uri, and without a stored id there
        // is no challan to upload for.
        if (uri != null && id != null) vm.uploadReceipt(id, uri)
        // Cleared on every result, including a cancel, so a later pick never reuses an old id.
        uploadFor = null
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            TabRow(selectedTabIndex = section) {
                Tab(section == 0, { section = 0 }, text = { Text("Monthly bills") })
                Tab(section == 1, { section = 1 }, text = { Text("Challans") })
            }
        }
        if (section == 0) {
            vm.summary?.let { s ->
                item {
                    SurfaceCard(Modifier.fillMaxWidth()) {
                        Caption("Billed"); AmountText(s.billed)
                        Caption("Paid"); AmountText(s.paid)
                        Caption("Due"); AmountText(s.outstanding, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
            // When the ledger is empty only this row is added, and the items call below adds
            // nothing.
            if (vm.ledger.isEmpty()) item { EmptyState(Icons.Outlined.Receipt, "No bills yet", "Your monthly bills will show up here.") }
            // Rows are keyed by id, or by the entry's hashCode when id is null, so each row keeps
            // its state as the list changes.
            items(vm.ledger, key = { it.id ?: it.hashCode() }) { e ->
                SurfaceCard(Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(e.label, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                        // A null status is shown as UNPAID.
                        StatusBadge(e.status ?: "UNPAID", ledger = true)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        Caption("Due"); AmountText(e.due)
                        Caption("Paid"); AmountText(e.paidAmount)
                    }
                }
            }
        } else {
            item {
                // Disabled while a challan is open or a request is running, so this button cannot
                // start a second open challan.
                ActionButton("Create a challan", { showPay = true }, Modifier.fillMaxWidth(), enabled = vm.openChallan == null && !vm.isBusy)
            }
            if (vm.challans.isEmpty()) item { EmptyState(Icons.Outlined.Receipt, "No challans yet", "Create a challan, pay it at the bank, then upload the receipt.") }
            items(vm.challans, key = { it.id ?: it.hashCode() }) { ch ->
                SurfaceCard(Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Challan ${ch.challanNumber.orEmpty()}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                        StatusBadge(ch.status ?: "DRAFT")
                    }
                    // Appends a middle dot and the first ten characters of createdAt; a shorter
                    // value is kept whole, and without createdAt only the period label shows.
                    Caption(ch.periodLabel + (ch.createdAt?.let { " \u00b7 " + it.take(10) } ?: ""))
                    AmountText(ch.total)
                    // DRAFT and REJECTED both offer an upload with different wording, and
                    // PENDING_APPROVAL shows a waiting note. Any other status, including null,
                    // adds nothing here, although the badge above shows null as DRAFT.
                    when (ch.status) {
                        "DRAFT", "REJECTED" -> ActionButton(
                            if (ch.status == "REJECTED") "Upload a new photo" else "Upload receipt photo",
                            { uploadFor = ch.id; picker.launch("image/*") },
                            Modifier.fillMaxWidth().padding(top = 8.dp), enabled = !vm.isBusy,
                        )
                        "PENDING_APPROVAL" -> Caption("Receipt sent \u2014 waiting for approval.")
                    }
                    // Only drafts can be deleted. The tap only opens the confirmation; the delete
                    // itself runs from the dialog.
                    if (ch.status == "DRAFT") TextButton(onClick = { confirmDelete = ch }, enabled = !vm.isBusy) { Text("Delete") }
                }
            }
        }
    }
    // The sheet closes through this callback, which clears showPay.
    if (showPay) PaymentPlanDialog(vm) { showPay = false }
    // Confirming clears the dialog first and then deletes by id; a challan with a null id just
    // closes without a delete call.
    confirmDelete?.let { ch ->
        AlertDialog(
            onDismissRequest = { confirmDelete = null },
            title = { Text("Delete challan ${ch.challanNumber.orEmpty()}?") },
            text = { Text("You can create a new one afterwards.") },
            confirmButton = {
                TextButton(onClick = { confirmDelete = null; ch.id?.let { vm.deleteChallan(it) } }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = null }) { Text("Keep it") } },
        )
    }
}
