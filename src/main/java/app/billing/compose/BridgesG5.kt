// Composables called as app.billing.compose.*: the dashboard's quick links and a skeleton list.
package app.billing.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.SkeletonList
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.TextActionButton

/** The dashboard's quick links (bills, speed test, support) and the package name. */
@Composable
fun MenuList(modifier: Modifier, onSupport: () -> Unit, onSpeedTest: () -> Unit, onBills: () -> Unit, planLabel: String) {
    SurfaceCard(modifier) {
        TextActionButton("Bills & payments", onBills, icon = Icons.Outlined.Receipt)
        TextActionButton("Run a speed test", onSpeedTest, icon = Icons.Outlined.Speed)
        TextActionButton("Get support", onSupport, icon = Icons.Outlined.SupportAgent)
        Caption("Your package: $planLabel")
    }
}

/** [count] skeleton rows while a list loads. */
@Composable
fun InfoTooltip(count: Int) = SkeletonList(count)
