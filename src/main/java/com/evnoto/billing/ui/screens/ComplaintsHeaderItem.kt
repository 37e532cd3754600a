/*
 * Section header with the title for the complaints list.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SectionHeader

@Composable
fun ComplaintsHeaderItem() {
    SectionHeader(title = "Your complaints")
}
