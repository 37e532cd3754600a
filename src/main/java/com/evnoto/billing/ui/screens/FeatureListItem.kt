/*
 * Lazy-list item body that renders FeatureList with 16 dp side padding and an appear animation.
 * The item scope parameter is never read.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation

private object FeatureListItem {
    @Composable operator fun invoke(item: LazyItemScope) {
        // Uses a fixed appear index of 5, not a list position.
        FeatureList(Modifier.padding(horizontal = 16.dp).appearAnimation(5))
    }
}
