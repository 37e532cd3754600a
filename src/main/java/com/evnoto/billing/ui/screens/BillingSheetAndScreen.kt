// The notifications sheet with the opened notice's type, and the customer's screen with no tab requested.
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.InvoicesScreen

/** The notifications sheet; opening one hands on its type. */
@Composable
fun BillingSheet(vm: AppViewModel, onDismiss: () -> Unit, onOpen: (String) -> Unit) =
    com.evnoto.billing.BillingSheet(vm, onDismiss) { onOpen(it.type.orEmpty()) }

/** The signed-in customer's screen, with no tab requested. */
@Composable
fun BillingScreen(vm: AppViewModel) = InvoicesScreen(vm, remember { mutableStateOf<String?>(null) })
