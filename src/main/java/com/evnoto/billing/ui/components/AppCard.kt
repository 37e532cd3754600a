// SurfaceCard under the names AppCard (the complaint rows) and Panel (the package sheet).
package com.evnoto.billing.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = SurfaceCard(modifier, content = content)

/** SurfaceCard under the name Panel (the package sheet's confirm step). */
@Composable
fun Panel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = SurfaceCard(modifier, content = content)
