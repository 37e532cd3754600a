// The current OceanColors under AppTheme.currentColors() (the complaints panel).
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable

@Composable
fun AppTheme.currentColors(): OceanColors = OceanThemeAccessor.currentOceanColors()
