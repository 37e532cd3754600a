/*
 * Draws one line of text in the large title style, coloured with the current ocean palette's
 * primary text colour, as the body of an animated content block.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary

object AnimatedTextContent {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, text: String) {
        val style = MaterialTheme.typography.titleLarge
        // Text longer than one line is cut off.
        Text(text, color = OceanThemeAccessor.currentOceanColors().textPrimary, maxLines = 1, style = style)
    }
}
