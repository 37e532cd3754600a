// Theme names the speed-test screen reads: NumericStyle, the gauge's track / tertiary text roles and the brand's spectrum colours.
package com.evnoto.billing.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Tabular figures ([TabularFigures]) under the name the speed screen uses. */
val NumericStyle: TextStyle get() = TabularFigures

/** The gauge track colour. */
val OceanColors.track: Color get() = Color(line.toULong())

/** Tertiary text: the gauge ticks and small labels. */
val OceanColors.textTertiary: Color get() = Color(muted.toULong()).copy(alpha = 0.7f)

val BrandColors.Accent: Color get() = accentLight
val BrandColors.Primary: Color get() = primary
val BrandColors.Secondary: Color get() = primaryDark
