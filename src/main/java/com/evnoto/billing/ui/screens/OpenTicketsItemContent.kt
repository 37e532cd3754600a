/*
 * Draws one lazy-list item: a SurfaceCard with 16 dp horizontal padding and appearAnimation(2),
 * holding a RequestStatusPanel built from the track callback and the open list.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.components.SurfaceCard
import app.billing.compose.appearAnimation

class OpenTicketsItemContent(
    private val onTrack: () -> Unit,
    private val open: List<Pair<*, *>>,
) {
    @Composable operator fun LazyItemScope.invoke() {
        // The pairs in open use wildcard types, so this item passes them through without reading
        // them.
        SurfaceCard(modifier = Modifier.padding(horizontal = 16.dp).appearAnimation(2)) { RequestStatusPanel(onTrack, open) }
    }
}
