/*
 * Renders the "Reject receipt" caption in the current ocean theme's error colour; it draws only
 * text.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.error

@Composable
fun RejectReceiptButton(): Unit = Text(text = "Reject receipt", color = OceanThemeAccessor.currentOceanColors().error)
