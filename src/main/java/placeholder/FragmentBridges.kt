package placeholder

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.SkeletonList

/** [count] shimmering placeholder rows while a list loads ([SkeletonList]). */
@Composable
fun PlaceholderItem(count: Int) = SkeletonList(count)
