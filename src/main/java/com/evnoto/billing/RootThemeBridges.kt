// Theme names the root top-bar icons read: OceanThemeAccessor.current() and the colour roles LightOcean / topBarContent.
package com.evnoto.billing

import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.OceanColors
import com.evnoto.billing.ui.theme.textPrimary

/** `current()` on the colours read as a value: the colours themselves. */
internal operator fun OceanColors.invoke(): OceanColors = this

/** The tint of the top bar's action icons. */
internal val OceanColors.LightOcean: Color get() = textPrimary

/** The content colour of the top bar (its icons). */
internal val OceanColors.topBarContent: Color get() = textPrimary
