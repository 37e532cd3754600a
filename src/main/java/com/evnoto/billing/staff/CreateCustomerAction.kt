/*
 * Builds the click handler for the new-customer form. It checks the shared form states and puts
 * the first problem into error. Only when every check passes does it build the request body and
 * launch CreateCustomerCoroutine, which fills created.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CreatedCustomer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.evnoto.billing.ui.screens.normalizeCnic

fun CreateCustomerAction(
    scope: CoroutineScope,
    name: MutableState<String>,
    cnic: MutableState<String>,
    phone: MutableState<String>,
    conns: MutableState<List<ConnectionDraft>>,
    password: MutableState<String>,
    error: MutableState<String?>,
    address: MutableState<String>,
    vm: StaffViewModel,
    created: MutableState<CreatedCustomer?>,
): () -> Unit = {
    error.value = when {
        name.value.isBlank() -> "Enter the customer's name."
        // Only digits are counted, so a CNIC typed with dashes, such as 12345-1234567-1, still
        // passes with 13 digits.
        cnic.value.filter { it.isDigit() }.length != 13 -> "Enter the full 13-digit CNIC."
        phone.value.filter { it.isDigit() }.length < 10 -> "Enter the WhatsApp number."
        conns.value.any { !it.isValid() } -> "Choose an area and package for every connection."
        // A blank password is accepted and sent as null. Only a non-blank entry shorter than 6
        // characters is rejected.
        password.value.isNotBlank() && password.value.length < 6 -> "The password needs at least 6 characters."
        else -> null
    }
    if (error.value == null) {
        val body = mutableMapOf<String, kotlin.Any?>(
            "fullName" to name.value.trim(),
            "cnic" to normalizeCnic(cnic.value),
            "phoneNumber" to phone.value.trim(),
            "address" to address.value.trim().takeUnless { it.isBlank() },
            "areaId" to conns.value.first().areaId,
            "planId" to conns.value.first().planId.takeUnless { it.isBlank() },
            "monthlyBillAmount" to (conns.value.first().amount.toDoubleOrNull() ?: 0.0),
            "customPassword" to password.value.takeUnless { it.isBlank() },
            "extraConnections" to conns.value.drop(1).map { it.toMap() }
                .takeIf { it.isNotEmpty() },
        )
        scope.launch { CreateCustomerCoroutine(vm, body, created) }
    }
}
