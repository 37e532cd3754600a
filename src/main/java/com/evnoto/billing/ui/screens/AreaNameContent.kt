/*
 * Returns content that shows an area's name, or empty text when the name is null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.CatalogueArea

fun AreaNameContent(
    area: CatalogueArea
): @Composable () -> Unit = { Text(area.name.orEmpty()) }
