// The skeleton placeholders under the loading package name (com.evnoto.billing.ui.components.SkeletonBox / SkeletonList).
package loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonBox(height: Dp, modifier: Modifier = Modifier, cornerRadius: Dp = 12.dp) =
    com.evnoto.billing.ui.components.SkeletonBox(height, modifier, cornerRadius)

@Composable
fun SkeletonList(count: Int, modifier: Modifier = Modifier) =
    com.evnoto.billing.ui.components.SkeletonList(count, modifier)
