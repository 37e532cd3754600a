package app.billing.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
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
