// The muted label colour (OceanColors.muted) read through AppTheme.
package app.billing.compat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.labelColor as oceanLabelColor

val AppTheme.labelColor: Color
    /**
     * This is a composable getter, so the colour is read from AppTheme.colors each time it is used
     * in composition rather than stored.
     */
    @Composable get() = colors.oceanLabelColor
