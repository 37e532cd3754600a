package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

// Colour names the staff complaint screens read from AppTheme.colors (the current OceanColors).

/** The brand blue of links and the open-complaint accent. */
val OceanColors.blue: Color get() = primary

/** Secondary slate text. */
val OceanColors.slate: Color get() = textSecondary
