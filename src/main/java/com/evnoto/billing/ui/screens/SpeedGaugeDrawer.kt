/*
 * Draws a speed gauge. It paints a 270-degree track open at the bottom, a gradient arc sized by
 * fraction, scale labels from SpeedGauge.Marks, a white needle dot, and a small progress ring
 * during the ping, download and upload phases. Geometry is recomputed from the canvas size on
 * every draw.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import com.evnoto.billing.data.SpeedPhase
import kotlin.math.cos
import kotlin.math.sin

private class SpeedGaugeDrawer(
    private val track: Color,
    private val arcColors: List<Color>,
    private val phase: SpeedPhase,
    private val fraction: State<Float>,
    private val textMeasurer: androidx.compose.ui.text.TextMeasurer,
    private val labelStyle: TextStyle,
    private val shownProgress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Stroke is 7% of the shorter side, e.g. a 300 by 200 canvas gives 14.
        val stroke = minOf(scope.size.width, scope.size.height) * 0.07f
        // Height is allowed 1.25 times because the bottom of the circle is open. For 300 by 200
        // the diameter is min(300, 250) minus 33.6, which gives 216.4.
        val diameter = minOf(scope.size.width, scope.size.height * 1.25f) - stroke * 2.4f
        // The arc is centred horizontally and moved down 1.4 strokes, so the half of the stroke
        // that lies outside the circle stays clear of the top edge.
        val topLeft = Offset((scope.size.width - diameter) / 2f, stroke * 1.4f)
        val arcSize = Size(diameter, diameter)

        // Background track.
        scope.drawArc(
            color = track,
            startAngle = 135f,
            sweepAngle = 270f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Round)
        )

        // Value arc, painted with a sweep gradient of the arc colors (first color repeated to close the loop).
        if (fraction.value > 0.001f) {
            val gradientCenter = Offset(topLeft.x + diameter / 2f, topLeft.y + diameter / 2f)
            scope.drawArc(
                brush = Brush.sweepGradient(arcColors + arcColors.first(), gradientCenter),
                startAngle = 135f,
                sweepAngle = 270f * fraction.value,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = stroke, cap = StrokeCap.Round)
            )
        }

        // Scale labels around the arc.
        val center = Offset(topLeft.x + diameter / 2f, topLeft.y + diameter / 2f)
        // Labels sit 1.9 strokes inside the arc's radius, which keeps them off the track.
        val labelRadius = diameter / 2f - stroke * 1.9f
        // Marks are spread evenly from the track's start to its end. With five marks, index i
        // lands at 135 + 67.5·i degrees.
        SpeedGauge.Marks.forEachIndexed { index, mark ->
            val angle = Math.toRadians((135f + (270f * index / (SpeedGauge.Marks.size - 1))).toDouble())
            // Every mark of 1000 or more is drawn as 1G.
            val text = if (mark >= 1000) "1G" else mark.toString()
            val layout = textMeasurer.measure(text, labelStyle)
            // Subtracting half the measured width and height centres each label on its point
            // rather than on its top-left corner.
            val x = (center.x + labelRadius * cos(angle)).toFloat() - layout.size.width / 2
            val y = (center.y + labelRadius * sin(angle)).toFloat() - layout.size.height / 2
            scope.drawText(layout, topLeft = Offset(x, y))
        }

        // Needle dot at the value position.
        val needleAngle = Math.toRadians((135f + 270f * fraction.value).toDouble())
        // The needle uses the same angle mapping as the arc but lies on the full radius. Fraction
        // 0.5 gives 270 degrees, straight up.
        val needle = Offset(
            (center.x + diameter / 2f * cos(needleAngle)).toFloat(),
            (center.y + diameter / 2f * sin(needleAngle)).toFloat()
        )
        scope.drawCircle(color = Color.White, radius = stroke * 0.42f, center = needle)

        // Progress ring below the centre while a test phase is running.
        if (phase in listOf(SpeedPhase.Ping, SpeedPhase.Download, SpeedPhase.Upload)) {
            // The ring is 18% of the gauge diameter, and its top edge sits 30% of the diameter
            // below the centre.
            val ringDiameter = diameter * 0.18f
            val ringTopLeft = Offset(center.x - ringDiameter / 2f, center.y + diameter * 0.30f)
            // Starting at -90 degrees, the ring fills clockwise from 12 o'clock, so progress 0.25
            // sweeps 90 degrees.
            scope.drawArc(
                color = arcColors.first().copy(alpha = 0.9f),
                startAngle = -90f,
                sweepAngle = 360f * shownProgress.value,
                useCenter = false,
                topLeft = ringTopLeft,
                size = Size(ringDiameter, ringDiameter),
                style = Stroke(width = stroke * 0.18f, cap = StrokeCap.Round)
            )
        }
    }
}
