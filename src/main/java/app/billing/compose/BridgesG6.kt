// The app's loading placeholder block (k), in its decompiled call form.
package app.billing.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evnoto.billing.ui.components.SkeletonBox

@Suppress("UNUSED_PARAMETER")
@Composable
fun c_2.k(modifier: Modifier?, changed: Int, height: Dp) = SkeletonBox(height, modifier ?: Modifier)
