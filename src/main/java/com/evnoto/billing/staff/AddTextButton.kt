/*
 * Renders one Add text button; a fresh click handler is built from adding on every recomposition.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun AddTextButton(adding: MutableState<Any?>) {
    // Just a button that passes adding to ShowAddingAction.
    TextButton(onClick = ShowAddingAction(adding)) { Text("Add") }
}
