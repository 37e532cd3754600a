package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Hint lists the fields that search accepts.
 */
@Composable
fun SearchHintText(): Unit = Text("Name, customer ID, phone or CNIC")
