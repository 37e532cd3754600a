/*
 * Supplies the fixed "Full name" text used as a form label.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
// Form labels
fun FullNameLabel() = Text("Full name")
