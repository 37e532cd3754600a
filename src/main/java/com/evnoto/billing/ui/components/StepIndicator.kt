/*
 * Draws a row of equal-width progress bars, one per step, and colors each bar by whether its
 * position has been reached.
 */
package com.evnoto.billing.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.track

/** Three bars for the payment steps; those up to [step] (1-based) are filled. */
@Composable
fun StepIndicator(step: Int, count: Int = 3) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (i in 1..count) {
            // Bars are numbered from 1, so with step 2 and the default count of 3, bars 1 and 2
            // get the primary color and bar 3 the track color. A step of 0 or less leaves every
            // bar on the track color, and a step above count fills them all.
            val color = if (i <= step) MaterialTheme.colorScheme.primary else OceanThemeAccessor.currentOceanColors().track
            // weight(1f) gives every bar the same share of the width left after the 6dp gaps.
            Box(Modifier.weight(1f).height(4.dp).clip(RoundedCornerShape(2.dp)).background(color))
        }
    }
}
