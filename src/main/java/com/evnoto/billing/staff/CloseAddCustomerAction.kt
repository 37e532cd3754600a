/*
 * Builds a click handler that closes the open staff sub-screen, showing the tabs again.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun CloseAddCustomerAction(screen: MutableState<StaffScreen?>): () -> Unit = {
    screen.value = null
}
