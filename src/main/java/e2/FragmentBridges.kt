// androidx.compose.ui.unit.Dp from a whole number of dp
package e2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun d_2(value: Int): Dp = value.dp
