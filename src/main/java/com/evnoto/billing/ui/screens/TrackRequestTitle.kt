/*
 * A headline reading "Track your request" in the theme's primary text colour. It is declared on
 * LazyItemScope, so it can only be called inside a lazy list item.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary

@Composable
fun LazyItemScope.TrackRequestTitle() = Text(
    "Track your request",
    color = OceanThemeAccessor.currentOceanColors().textPrimary,
    style = MaterialTheme.typography.headlineSmall
)
