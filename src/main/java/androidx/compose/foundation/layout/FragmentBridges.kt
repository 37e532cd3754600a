// androidx.compose.foundation.layout (f = aspectRatio, here the speed gauge's 1.25 width to height)
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun a_2.f(modifier: Modifier): Modifier = modifier.aspectRatio(1.25f)
