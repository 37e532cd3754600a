/*
 * Shows the text Done inside a row scope and has no click handler of its own.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.DoneTextButton() { Text("Done") }
