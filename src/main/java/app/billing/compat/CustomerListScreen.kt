/*
 * Lays out the staff customer list as a search field above one of three bodies, with an add button
 * floating over the bottom-right corner. The body is picked from vm.customers: null shows
 * placeholders, a non-empty list shows the rows from CustomerListContent, and an empty list shows
 * the empty state. Typing is handed to CustomerSearchChange(vm), and the field displays
 * vm.customerQuery, so the view model holds both the query and the results.
 */
package app.billing.compat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.staff.CustomerListContent
import com.evnoto.billing.staff.CustomerSearchChange
import com.evnoto.billing.staff.SearchHintText
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.components.EmptyState
import com.evnoto.billing.ui.components.SkeletonBox

/**
 * The Customers tab: the search field over the list; four placeholder rows while the list
 * is loading, an empty state when nothing matches; a tap opens the customer, the button adds one.
 */
@Composable
fun CustomerListScreen(vm: StaffViewModel, onAdd: () -> Unit, onOpen: (StaffCustomer) -> Unit) {
    // Read once, so the null check and both list branches below judge the same value.
    val customers = vm.customers
    Box(Modifier.fillMaxSize()) {
        Column(Modifier) {
            // remember(vm) keeps one change handler per view model, so recomposition does not give
            // the field a new callback object each time.
            OutlinedTextField(
                vm.customerQuery,
                remember(vm) { CustomerSearchChange(vm) },
                Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                label = { Text("Search customers") },
                placeholder = { SearchHintText() },
                singleLine = true,
                shape = MaterialTheme.shapes.medium,
            )
            // Null and empty differ here: null means not loaded yet and shows four 64 dp
            // placeholders spaced 10 dp apart, while empty means loaded with no match.
            if (customers == null) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    repeat(4) { SkeletonBox(height = 64.dp) }
                }
            } else if (customers.isNotEmpty()) {
                // The 96 dp bottom padding lets the last rows scroll up from under the floating
                // button, which the Box draws over the list.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 96.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) { CustomerListContent(vm, customers, onOpen) }
            } else {
                EmptyState(
                    Icons.Outlined.Person, "No customers found", "Try another name, ID or phone number.",
                    Modifier.padding(24.dp),
                )
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top of the list, placed
        // bottom-end with a 16 dp inset.
        ExtendedFloatingActionButton(
            text = { Text("Add customer") },
            icon = { Icon(addIcon(), contentDescription = null) },
            onClick = onAdd,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        )
    }
}
