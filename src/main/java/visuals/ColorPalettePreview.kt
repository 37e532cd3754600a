// Project composable imported from this package by DriftAnimationContent: the fibre lines at one drift position (app.billing.compat.FibreDrift).
package visuals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compat.FibreDrift

@Composable
fun ColorPalettePreview(modifier: Modifier, drift: Float) = FibreDrift(modifier, drift)
