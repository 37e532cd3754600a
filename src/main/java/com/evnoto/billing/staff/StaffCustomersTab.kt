package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.CustomerListScreen
import com.evnoto.billing.data.StaffCustomer

/** Customers tab: search and browse; [onOpen] opens a customer, [onAdd] the add-customer form. */
@Composable
internal fun showCustomerList(vm: StaffViewModel, onAdd: () -> Unit, onOpen: (StaffCustomer) -> Unit) =
    CustomerListScreen(vm, onAdd, onOpen)
