// m1_2.e = ColorSchemeKeyTokens.value, the token given by its when-mapping index (its position from 1 among the tokens of the material3 release the app was built with).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.material3

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import g0.call

/** The tokens of that release: today's, less the later fixed, bright, dim and surface-container roles. */
private val earlierColorTokens: List<ColorSchemeKeyTokens> = ColorSchemeKeyTokens.entries.filter {
    !it.name.contains("Fixed") && (!it.name.startsWith("Surface") || it.name in setOf("Surface", "SurfaceTint", "SurfaceVariant"))
}

fun m1_2.e(token: Int, composer: Composer): Long = composer.call { earlierColorTokens[token - 1].value }.value.toLong()
