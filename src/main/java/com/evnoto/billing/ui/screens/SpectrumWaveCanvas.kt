/*
 * Draws sixteen decorative curves that cycle through the given colours, then a faint accent circle
 * near the top right. drift shifts each curve's control points, with even and odd curves moving in
 * opposite directions, so changing drift between draws makes the waves move.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.evnoto.billing.ui.theme.BrandColors

class SpectrumWaveCanvas(
    private val spectrum: List<Color>,
    private val drift: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        // spectrum must be non-empty, because the colour index is taken modulo its size.
        repeat(16) { i ->
            val color = spectrum[i % spectrum.size]
            // Start heights step by 6% of the height: curve 0 at 5%, curve 15 at 95%.
            val baseY = h * (0.05f + i * 0.06f)
            val phase = (drift * h * 0.06f) * (if (i % 2 == 0) 1f else -0.7f)
            val path = Path().apply {
                moveTo(-20f, baseY)
                cubicTo(
                    w * 0.35f, baseY + phase + h * 0.1f,
                    w * 0.6f, h * (0.9f - i * 0.01f) - phase,
                    w + 20f, h * (0.55f + (i - 8) * 0.015f)
                )
            }
            val isAccent = color == BrandColors.accentLight
            drawScope.drawPath(
                path,
                color = color.copy(alpha = if (isAccent) 0.16f else 0.32f),
                style = Stroke(width = if (isAccent) 1.2f else 1.6f)
            )
        }
        drawScope.drawCircle(
            color = BrandColors.accentLight.copy(alpha = 0.08f),
            radius = w * 0.45f,
            center = Offset(w * 0.95f, h * 0.2f)
        )
    }
}
