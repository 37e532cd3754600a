/*
 * Draws the confirming delete button of a challan, wiring the challan, view model and confirmation
 * state into a ConfirmDeleteAction click handler.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan
import com.evnoto.billing.AppViewModel

/**
 * The button's label is the shared DeleteChallanButtonLabel content object, so only the click
 * action changes between recompositions.
 */
@Composable
fun ConfirmDeleteChallanButton(
    c: Challan,
    vm: AppViewModel,
    confirmDelete: MutableState<Boolean?>
) {
    // Each recomposition builds a new ConfirmDeleteAction holding the current challan, view model
    // and state.
    TextButton(
        onClick = ConfirmDeleteAction(c, vm, confirmDelete),
        content = DeleteChallanButtonLabel
    )
}
