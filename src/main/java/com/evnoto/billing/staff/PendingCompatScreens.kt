package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer

// INTERIM stand-ins until the customer screens in app.billing.compat (CustomerListScreen,
// StaffCustomerScreen, showCashCollection, AddCustomerScreen) are in the build. The real versions
// are StaffCustomersTab.kt and StaffScreenContent4.kt, kept out of the build until then. Delete
// this file and bring those two in at that point.

/** Interim Customers tab: the search field and the list; a tap opens the customer. */
@Composable
internal fun showCustomerList(vm: StaffViewModel, onAdd: () -> Unit, onOpen: (StaffCustomer) -> Unit) {
    val onQuery = remember(vm) { QueryChangeHandler(vm) }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            OutlinedTextField(vm.customerQuery, onQuery, Modifier.fillMaxWidth(), label = { SearchHintText() }, singleLine = true)
        }
        item {
            Text("${vm.customersTotal} customer${if (vm.customersTotal == 1) "" else "s"}", style = MaterialTheme.typography.labelMedium)
        }
        items(vm.customers.orEmpty(), key = { it.id ?: it.hashCode() }) { c ->
            Surface(onClick = { onOpen(c) }, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, tonalElevation = 1.dp) {
                Column(Modifier.padding(14.dp)) {
                    Text(c.fullName.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    Text(listOfNotNull(c.customerCode, c.planName, c.areaName).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        item { TextButton(onClick = onAdd) { Text("Add customer") } }
    }
}

/** Interim sub-screen router: names the screen and offers Back. */
@Composable
internal fun StaffScreenContent4(
    pad: PaddingValues,
    screen: StaffScreen,
    vm: StaffViewModel,
    screenState: MutableState<StaffScreen?>,
    callCustomer: (String, String, String) -> Unit,
) {
    Box(Modifier.padding(pad).padding(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                when (screen) {
                    is SelectCustomer -> "Customer ${screen.id}"
                    is CashPayment -> "Cash collection"
                    else -> "Add customer"
                },
                style = MaterialTheme.typography.titleLarge,
            )
            TextButton(onClick = remember(screenState) { ClearScreenAction(screenState) }) { Text("Back") }
        }
    }
}
