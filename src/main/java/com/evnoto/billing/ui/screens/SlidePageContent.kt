/*
 * Builds the per-page content for a pager of promo slides. Each page picks its slide by index and
 * paints a 232 dp rounded card filled with the slide's gradient, with slideAction applied.
 * FibreDrift fills the card behind the text. The eyebrow, title and body sit above a pill-shaped
 * call-to-action.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.billing.compat.FibreDrift
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.accent

/**
 * The page index must be within the bounds of slides, because slides[page] throws otherwise. The
 * pager's page count therefore has to match slides.size.
 */
fun SlidePageContent(
    slides: List<Promo>
): @Composable PagerScope.(Int) -> Unit = { page ->
    val slide = slides[page]
    Box(Modifier.fillMaxWidth().height(232.dp).clip(RoundedCornerShape(20.dp))
        .background(Brush.linearGradient(slide.colors as List<Color>)).slideAction(slide.action)) {
        // Drawn behind the slide text, filling the whole card
        FibreDrift(Modifier.matchParentSize())
        // SpaceBetween pins the text block to the top and the call-to-action pill to the bottom of
        // the padded card.
        Column(Modifier.padding(20.dp).fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text(slide.eyebrow.orEmpty(), color = Color(0xFFB9E5FF), style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.height(4.dp))
                Text(slide.title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
                // The body is limited to two lines at 82% white opacity. A null eyebrow, body or
                // cta renders as empty text.
                Text(slide.body.orEmpty(), color = Color.White.copy(alpha = .82f), style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp), maxLines = 2)
            }
            // The clip comes before the white background, so the background takes the circle
            // outline. The padding comes after it, so it insets the label inside that fill.
            Row(Modifier.clip(CircleShape).background(Color.White).padding(horizontal = 14.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // The label and the arrow both use the current ocean theme accent, not the slide's
                // gradient colours.
                Text(slide.cta.orEmpty(), color = OceanThemeAccessor.currentOceanColors().accent, style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.width(4.dp))
                Icon(Icons.Default.ArrowForward, null, Modifier.size(16.dp), tint = OceanThemeAccessor.currentOceanColors().accent)
            }
        }
    }
}
