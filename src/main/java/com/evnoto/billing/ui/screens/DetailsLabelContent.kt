/*
 * Label text that marks the details field as optional whenever the voice state holds a non-null
 * value.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text

@Composable
fun DetailsLabelContent(voice: MutableState<String?>) {
    Text(if (voice.value != null) "Details (optional)" else "Details")
}
