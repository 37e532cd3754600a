// The colour role the bell icon reads: topBarContent (the top bar's icon colour).
package com.evnoto.billing

import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.OceanColors
import com.evnoto.billing.ui.theme.textPrimary

/** The content colour of the top bar (its icons). */
internal val OceanColors.topBarContent: Color get() = textPrimary
