// The danger container role the voice-note recorder reads (AppTheme.colors.dangerContainer).
package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color

/** The tinted background behind danger content. */
val OceanColors.dangerContainer: Color get() = Color(badTint.toULong())
