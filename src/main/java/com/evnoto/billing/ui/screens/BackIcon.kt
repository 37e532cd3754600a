/*
 * Provides the toolbar back arrow as an invokable object, tinted with the brand's spectrumPink
 * color from BrandThemeAccessor.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.BrandThemeAccessor
import com.evnoto.billing.ui.theme.spectrumPink

/**
 * Being an object with an operator invoke, it can be called as BackIcon() at any use site without
 * creating an instance.
 */
object BackIcon {
    @Composable
    operator fun invoke() {
        // The auto-mirrored arrow flips in right-to-left layouts. "Back" is the label read by
        // accessibility services.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = BrandThemeAccessor.currentColors().spectrumPink
        )
    }
}
