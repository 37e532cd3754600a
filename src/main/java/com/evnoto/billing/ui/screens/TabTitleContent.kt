/*
 * Renders a title row for the current SetupTab. tab.value is read inside the composable, so a tab
 * change recomposes the row. On Home a mark image comes before the text, and the title animates
 * whenever its string changes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.R

fun TabTitleContent(
    tab: State<SetupTab>,
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The image and its spacer appear only on Home, and every other tab shows the text alone.
        if (tab.value == SetupTab.Home) {
            Image(
                painterResource(R.drawable.ocean_mark),
                null,
                modifier = Modifier.height(22.dp)
            )
            Spacer(Modifier.width(10.dp))
        }
        // The animation is keyed on the title string, so two tabs with the same title switch
        // without animating.
        AnimatedContent(
            targetState = tab.value.title(),
            transitionSpec = FadeTransitionSpec,
            label = "title"
        ) {
            Text(it)
        }
    }
}
