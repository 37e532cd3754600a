package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.OceanThemeAccessor

/** The colour of a settled (zero or credit) amount ([OceanThemeAccessor.settledAmountColor]). */
@Composable
fun settledAmountColor(): Color = OceanThemeAccessor.settledAmountColor()
