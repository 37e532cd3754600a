package app.billing.compat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.staff.StaffViewModel

// The names the compat screens call for StaffViewModel members and for compat screens named
// elsewhere; each hands on to the one member or screen it stands for.

/** [StaffViewModel.isBusy] as a call. */
fun StaffViewModel.isBusy(): Boolean = isBusy

/** [StaffViewModel.isBusy] while a cash collection is being recorded. */
fun StaffViewModel.isSaving(): Boolean = isBusy

/** The customer handed to cash collection; a blank id (collection opened from the menu) loads none. */
suspend fun StaffViewModel.getCustomer(id: String): StaffCustomer? = if (id.isBlank()) null else fetchCustomer(id)

/** [StaffViewModel.fetchCustomer] */
suspend fun StaffViewModel.loadCustomer(id: String): StaffCustomer? = fetchCustomer(id)

/** [StaffViewModel.fetchConnections] */
suspend fun StaffViewModel.loadConnections(id: String): List<StaffConnection> = fetchConnections(id)

/** The plans of one area ([StaffViewModel.loadPlansForArea]); no area, no plans. */
suspend fun StaffViewModel.plansForArea(areaId: String): List<StaffPlan> =
    if (areaId.isBlank()) emptyList() else runCatching { loadPlansForArea(areaId) }.getOrDefault(emptyList())

/** Loads [StaffViewModel.areas] when they are not there yet. */
suspend fun StaffViewModel.loadAreas() {
    // An empty list counts as not loaded, so a fetch that returned no areas is repeated on the
    // next call.
    if (areas.isNotEmpty()) return
    // A thrown failure leaves areas as they were, and null data is stored as an empty list.
    runCatching { call { api.areas(it) }.data }.onSuccess { areas = it ?: emptyList() }
}

/**
 * Customers matching [query] for cash collection: a query of two characters or more starts the
 * search (once per query); the first eight customers found so far are returned.
 */
fun StaffViewModel.searchMatches(query: String): List<StaffCustomer> {
    // Trimming is only for the length check: " a " counts 1 and returns empty without searching,
    // while "ab " counts 2 and goes on with the untrimmed text.
    if (query.trim().length < 2) return emptyList()
    // A search starts only when query differs from vm.customerQuery; an equal query starts none.
    if (customerQuery != query) searchCustomers(query)
    // Returns the view model's current list, with null read as empty, cut to its first eight
    // entries; twenty matches give eight.
    return customers.orEmpty().take(8)
}

/** Changes whenever the customer search delivers a new list. */
fun StaffViewModel.searchRefreshKey(): Any? = customers

/** Records cash at the office: the amount as typed, a blank note sent as none. */
suspend fun StaffViewModel.collectCash(customerId: String?, amount: String, notes: String): CashResult? =
    collectCash(customerId.orEmpty(), amount.toDouble(), notes.ifBlank { null })

/** An open bill of a customer. */
class AvailableBill(val id: String)

/** The customer record carries no open bills, so cash collection preselects none. */
val StaffCustomer.availableBills: List<AvailableBill>? get() = null

/** [StaffCustomer.fullName] */
val StaffCustomer.name: String get() = fullName.orEmpty()

/** [StaffPlan.name] */
val StaffPlan.planName: String get() = name.orEmpty()

/** [parseDoubleOrZero] */
fun parseAmount(value: String?): Double = parseDoubleOrZero(value)

/** [ScreenHeader] */
@Composable
fun SectionCashLabel(title: String, onBack: () -> Unit, subtitle: String? = null) = ScreenHeader(title, onBack, subtitle)

/** [AddConnectionSheet] */
@Composable
fun AddConnectionDialog(vm: StaffViewModel, customerId: String, onDismiss: () -> Unit, onSaved: () -> Unit) =
    AddConnectionSheet(vm, customerId, onDismiss, onSaved)

/** The staff details card ([com.evnoto.billing.staff.CustomerDetailsContent]) with the customer first. */
@Composable
fun CustomerDetailsContent(customer: CreatedCustomer, clipboard: ClipboardManager) =
    com.evnoto.billing.staff.CustomerDetailsContent(clipboard, customer)

/** material3 Text with a palette role read as its packed colour (OceanColors.ink and the like). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long,
    style: androidx.compose.ui.text.TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(text, modifier, color = androidx.compose.ui.graphics.Color(color.toULong()), style = style)

/** [parseDoubleOrZero] called on the text. */
fun String?.parseDoubleOrZero(): Double = parseDoubleOrZero(this)

/** [StaffCustomerScreen] */
@Composable
fun ConnectionScreen(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (StaffCustomer, StaffConnection?) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit,
) = StaffCustomerScreen(vm, id, onBack, onCall, onCash, onOpen)

/** A 42 dp round avatar with the initials of [title]. */
@Composable
fun NameText(title: String) {
    // The 42 dp circle uses primaryContainer, and the Box below centres the onPrimaryContainer
    // initials inside it.
    Surface(Modifier.size(42.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
        Box(contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text(
                com.evnoto.billing.ui.components.initials(title),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
