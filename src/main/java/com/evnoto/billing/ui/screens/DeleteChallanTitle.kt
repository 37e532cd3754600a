/*
 * A confirmation title for deleting a challan, naming it by its number.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Challan

@Composable
fun DeleteChallanTitle(
    challan: Challan
) = Text("Delete challan ${challan.challanNumber}?")
