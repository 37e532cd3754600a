package app.billing.compat

import a1.b0
import a1.f_2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.u_2

import app.billing.widgets.IdentityBadge

import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.BillingButton
import com.evnoto.billing.ui.components.BillingCard
import com.evnoto.billing.ui.components.SectionTitle
import com.evnoto.billing.ui.components.moneyText
import com.evnoto.billing.ui.screens.ConnectionPanelContent
import com.evnoto.billing.ui.theme.OceanThemeAccessor

import g0.i1_2

import java.io.File
import java.lang.reflect.Method

import kotlinx.coroutines.launch

var primaryCache: f_2? = null

var secondaryCache: f_2? = null

var captionFont: f_2? = null

var bodyFont: f_2? = null

var paintCache: f_2? = null

var fallbackDispatcher: f_2? = null

var fontProvider: b0? = null

var cachedMethod: Method? = null

val providerKey = i1_2("provider")

val secondProviderKey = i1_2("provider")

val compositionLocalMapKey = i1_2("compositionLocalMap")

val providersKey = i1_2("providers")

val referenceKey = i1_2("reference")

val pendingState = u_2("PENDING", 1)

val emptyBuffer = l3.n_2()

val emptyIntArray = IntArray(0)

@Composable
fun CallsAndNotificationsSection(vm: AppViewModel) {
    val context = LocalContext.current
    SectionTitle("Calls & notifications")
    BillingCard(contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp)) {
        ConnectionPanelContent(vm, context)
    }
}

/** Deletes everything below [file]; a directory itself is left in place. */
fun deleteRecursively(file: File): Boolean {
    if (file.isDirectory) {
        // listFiles returns null when the directory cannot be read, which is reported as failure
        // without touching anything below it.
        val children = file.listFiles() ?: return false
        var ok = true
        // A failed child does not stop the loop, so every remaining sibling is still tried and
        // only the combined result reports the failure.
        for (child in children) {
            if (!deleteRecursively(child)) ok = false
        }
        return ok
    }
    file.delete()
    return true
}

@Composable
fun showCashCollection(vm: StaffViewModel, customerId: String, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val customer = remember { mutableStateOf<StaffCustomer?>(null) }
    val selectedBillIds = remember { mutableStateOf<List<String>?>(null) }
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<StaffCustomer>>(emptyList()) }
    val rawInput = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<CashResult?>(null) }

    LaunchedEffect(customerId) {
        customer.value = vm.getCustomer(customerId)
    }
    // Keyed on the customer id, so picking another customer preselects all of that customer's
    // available bills, and clearing the customer resets the selection to null.
    LaunchedEffect(customer.value?.id) {
        selectedBillIds.value = customer.value?.availableBills?.map { it.id }
    }
    LaunchedEffect(query.value) {
        results.value = vm.searchCustomers(query.value)
    }
    // Re-runs the current query whenever the view model's refresh key changes, so the list updates
    // without the user editing the search text.
    LaunchedEffect(vm.searchRefreshKey()) {
        results.value = vm.searchCustomers(query.value)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        SectionCashLabel("Cash collection", onBack, "Record cash paid at the office")
        // Once a collection result exists, the receipt replaces the form entirely; the return
        // below exits the whole composable, so the form is never composed in that state.
        result.value?.let { txn ->
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                IdentityBadge()
                Spacer(Modifier.height(12.dp))
                // A missing confirmed amount is shown as zero rather than hiding the line.
                Text("${(txn.confirmedAmount ?: 0.0).moneyText()} received", style = MaterialTheme.typography.titleLarge, color = OceanThemeAccessor.colors.greenDeep)
                Text("${txn.customerName} · ${txn.customerCode}", style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.colors.ink)
                Text("Receipt ${txn.challanNumber}", style = MaterialTheme.typography.bodySmall, color = OceanThemeAccessor.colors.ink)
                // The advance line appears only for a positive remaining credit, so zero or a
                // negative value shows nothing.
                if (parseAmount(txn.remainingCredit) > 0.0) {
                    Text("Advance kept for next bill: ${parseAmount(txn.remainingCredit).moneyText()}", style = MaterialTheme.typography.bodySmall, color = OceanThemeAccessor.colors.caution)
                }
                Spacer(Modifier.height(20.dp))
                BillingButton("Done", onBack, Modifier.fillMaxWidth())
            }
            return
        }

        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp).imePadding(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val selected = customer.value
            if (selected == null) {
                OutlinedTextField(
                    query.value,
                    { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search customer") },
                    placeholder = { Text("Name or code") },
                    leadingIcon = { Icon(Icons.Default.Search, null) },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                results.value.forEach { match ->
                    Surface(
                        onClick = { customer.value = match },
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.surface,
                        border = BorderStroke(1.dp, OceanThemeAccessor.colors.outline)
                    ) { Text("${match.customerCode}  ${match.name}", modifier = Modifier.padding(12.dp), color = OceanThemeAccessor.colors.ink) }
                }
            } else {
                BillingCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${selected.name} · ${selected.customerCode}", style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.colors.ink, modifier = Modifier.weight(1f))
                        // Changing customer clears the amount and bill selection so nothing
                        // carries over, but the note is kept.
                        TextButton(onClick = { customer.value = null; rawInput.value = ""; selectedBillIds.value = null }) { Text("Change") }
                    }
                }
                // The filter keeps only digits and dots, yet more than one dot can still get
                // through; for example "12.5.3" does not parse, which disables the button and
                // leaves its label as "Record payment".
                OutlinedTextField(
                    rawInput.value,
                    { rawInput.value = it.filter { char -> char.isDigit() || char == '.' } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Amount received") },
                    supportingText = { Text("Any extra is kept as advance") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                OutlinedTextField(note.value, { note.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Note") }, shape = MaterialTheme.shapes.medium)
                val amountText = rawInput.value.toDoubleOrNull()?.moneyText() ?: "payment"
                val loading = vm.isSaving()
                // Blank, unparseable or zero input keeps the button disabled, so no collection is
                // sent without a positive amount.
                val enabled = (rawInput.value.toDoubleOrNull() ?: 0.0) > 0.0
                BillingButton("Record $amountText", {
                    // The raw text is sent, not the parsed number. The result is only set when the
                    // call returns, and that switches the screen to the receipt.
                    scope.launch { result.value = vm.collectCash(selected.id, rawInput.value, note.value) }
                }, Modifier.fillMaxWidth(), enabled = enabled, loading = loading)
            }
        }
    }
}
