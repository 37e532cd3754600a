// androidx.compose.material3.ColorScheme (r = primary, v = surface; colors as packed Long; j = onPrimaryContainer, m = onSurfaceVariant, s = primaryContainer as Color)
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

fun ColorScheme.r(): Long = primary.value.toLong()

fun ColorScheme.v(): Long = surface.value.toLong()

fun ColorScheme.j(): Color = onPrimaryContainer

fun ColorScheme.m(): Color = onSurfaceVariant

fun ColorScheme.s(): Color = primaryContainer
