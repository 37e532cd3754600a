package app.billing.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evnoto.billing.ui.components.SkeletonBox

/** The staff call overlay ([com.evnoto.billing.HomeContent]). */
@Composable
fun HomeContent() = com.evnoto.billing.HomeContent()

/** A full-width shimmering block ([SkeletonBox]). */
@Composable
fun LoadingPlaceholder(height: Dp, cornerRadius: Dp, modifier: Modifier = Modifier) =
    SkeletonBox(height = height, modifier = modifier.fillMaxWidth(), cornerRadius = cornerRadius)

/** Modifier.composed(inspectorInfo, factory) with the factory as a lowered class (j_2.y0). */
fun y0(modifier: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
    modifier.composed(inspectorInfo) { factory(this, currentComposer, 0) }
