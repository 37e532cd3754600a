/*
 * Renders the internet speed-test screen from the view model's speed state. The screen shows a
 * gauge, three metric cards, a start button, an error line, a verdict once the test finishes, tips
 * and a list of recent tests. SpeedTestScreen reads vm.speed and vm.speedHistory once and passes
 * plain values down, so every other composable here keeps no state beyond its own animations.
 * SpeedGauge maps Mbps onto a 270° arc using the MARKS scale. formatMbps provides the shared
 * number formatting for the gauge, cards, verdict, report text and history rows. Tapping Go calls
 * vm.startSpeedTest, and the current phase then decides which card is highlighted, which label is
 * shown and when the verdict appears.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.SpeedResult
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.staggeredEntrance
import com.evnoto.billing.ui.components.toneColors
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.TabularFigures
import com.evnoto.billing.ui.theme.OceanTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin
import com.evnoto.billing.ui.theme.Accent
import com.evnoto.billing.ui.theme.Primary
import com.evnoto.billing.ui.theme.Secondary
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.theme.textTertiary
import com.evnoto.billing.ui.theme.track

/** Gauge scale ticks in Mbps (mapped onto the arc in equal steps). */
private val MARKS = listOf(0, 5, 10, 25, 50, 100, 250, 500, 1000)

@Composable
fun SpeedTestScreen(vm: AppViewModel, packageMbps: Int?, onReport: ((String) -> Unit)?) {
    val state = vm.speed
    // Only the three measuring phases count as running. Idle, Done and Error all count as idle, so
    // the Go button pulses again after a finished or failed test.
    val running = listOf(SpeedPhase.Ping, SpeedPhase.Download, SpeedPhase.Upload).contains(vm.speed.phase)
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SurfaceCard(Modifier.staggeredEntrance(0)) {
            SpeedGauge(state.mbps, state.phase, state.progress, Modifier.size(240.dp))
            Row(
                Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A missing ping shows an em dash. Download and upload go through formatMbps,
                // which returns the same dash for null, so the three cards look alike before their
                // first value arrives.
                MetricCard(
                    "Ping", state.ping?.toString() ?: "\u2014", "ms", Icons.Outlined.Timer,
                    state.phase == SpeedPhase.Ping, Modifier.weight(1f),
                )
                MetricCard(
                    "Download", formatMbps(state.download), "Mbps", Icons.Outlined.Download,
                    state.phase == SpeedPhase.Download, Modifier.weight(1f),
                )
                MetricCard(
                    "Upload", formatMbps(state.upload), "Mbps", Icons.Outlined.Upload,
                    state.phase == SpeedPhase.Upload, Modifier.weight(1f),
                )
            }
            // The button stays enabled in every phase; running only swaps its label and switches
            // off the pulse.
            PulsingContent(running, onClick = { vm.startSpeedTest() })
        }
        // A null error message still shows the error row, just with empty text.
        AnimatedVisibility(state.phase == SpeedPhase.Error, enter = fadeIn(), exit = fadeOut()) {
            Text(
                state.error.orEmpty(),
                Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        AnimatedVisibility(
            state.phase == SpeedPhase.Done,
            enter = fadeIn(tween(320)) + scaleIn(initialScale = 0.96f),
            exit = fadeOut(),
        ) {
            // Null metrics are passed as zero. A Done state that lacks, say, upload is judged as 0
            // Mbps up, which can drop "video calls" from the "Good for" list.
            SpeedVerdict(
                state.download ?: 0.0,
                state.upload ?: 0.0,
                state.ping ?: 0,
                state.jitter ?: 0,
                packageMbps,
                onReport,
            )
        }
        Spacer(Modifier.height(12.dp))
        SpeedTips(Modifier.staggeredEntrance(1))
        // The header and card are skipped together when there is no history, so no empty "Recent
        // tests" section appears.
        if (vm.speedHistory.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            SectionHeader("Recent tests")
            SurfaceCard(Modifier.staggeredEntrance(2), PaddingValues(horizontal = 16.dp)) {
                vm.speedHistory.forEach { HistoryItem(it) }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun SpeedTips(modifier: Modifier = Modifier) {
    SurfaceCard(modifier) {
        Text(
            "For the most accurate result, stay close to your router and pause other downloads while testing.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun SpeedVerdict(down: Double, up: Double, pingMs: Int, jitterMs: Int, packageMbps: Int?, onReport: ((String) -> Unit)?) {
    // The percentage is truncated, not rounded. For example, 79.9 Mbps on a 100 Mbps package gives
    // 79 and lands in the Warn branch. A null or zero package leaves pct null, so the absolute
    // thresholds below are used instead.
    val pct = packageMbps?.takeIf { it > 0 }?.let { ((down / it) * 100).toInt() }
    // The branches are checked in order, so the package-relative verdicts always win whenever pct
    // exists. Example: 45 Mbps on 100 gives pct 45, which fails the first two branches and reaches
    // Bad.
    val (tone, headline, detail) = when {
        pct != null && pct >= 80 -> Triple(
            StatusTone.Ok, "You\u2019re getting your full speed",
            "$pct% of your $packageMbps Mbps package. Great for HD streaming, gaming and video calls.",
        )

        pct != null && pct >= 50 -> Triple(
            StatusTone.Warn, "A bit below your package",
            "$pct% of your $packageMbps Mbps package. Wi-Fi distance and other devices can cause this \u2014 try again near the router.",
        )

        pct != null -> Triple(
            StatusTone.Bad, "Slower than it should be",
            "Only $pct% of your $packageMbps Mbps package. If this keeps happening, let us check your line.",
        )

        // These absolute cut-offs apply only when no usable package is known. For example, 12 Mbps
        // fails the first test (25) but passes the second (8) and reads as Warn.
        down >= 25.0 -> Triple(StatusTone.Ok, "Fast connection", "Enough for 4K streaming and several devices at once.")
        down >= 8.0 -> Triple(StatusTone.Warn, "Good for everyday use", "Fine for HD video and calls. Upgrade for more devices or 4K.")
        else -> Triple(StatusTone.Bad, "Slow connection", "Video may buffer. A Brightwave fibre package can be much faster.")
    }
    val (background, content) = toneColors(tone)
    Column(
        Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(background)
            .padding(16.dp),
    ) {
        Text(headline, color = content, style = MaterialTheme.typography.titleMedium)
        Text(detail, Modifier.padding(top = 2.dp), color = content, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(10.dp))
        // Each use case is tested on its own. Example: down 6, up 1, ping 40, jitter 10 yields
        // browsing, HD video and online gaming, but not video calls, because upload is under 1.5.
        // The fallback applies only when every test fails.
        val good = listOfNotNull(
            "browsing".takeIf { down >= 1 },
            "HD video".takeIf { down >= 5 },
            "video calls".takeIf { up >= 1.5 && pingMs < 150 },
            "online gaming".takeIf { pingMs < 60 && jitterMs < 30 },
            "4K streaming".takeIf { down >= 25 },
        ).ifEmpty { listOf("light browsing") }
        Text("Good for: ${good.joinToString(", ")}", color = content, style = MaterialTheme.typography.bodySmall)
        // pct ?: 100 hides the button whenever no package is known. The button therefore appears
        // only when pct is non-null and below 50, which also means the report text below always
        // names a real package size.
        if (onReport != null && (pct ?: 100) < 50) {
            Spacer(Modifier.height(12.dp))
            ActionButton(
                "Report slow speed",
                remember(onReport, down, up, pingMs, jitterMs, packageMbps) {
                    {
                        onReport(
                            "Slow speed: ${formatMbps(down)} Mbps down, ${formatMbps(up)} Mbps up, " +
                                "$pingMs ms ping, $jitterMs ms jitter on a $packageMbps Mbps package",
                        )
                    }
                },
                Modifier.fillMaxWidth(),
                icon = Icons.Outlined.ReportProblem,
            )
        }
    }
}

/** Live speed readout in Mbps, 0.00 → 1000. */
@Composable
fun SpeedGauge(
    mbps: Double,
    phase: SpeedPhase,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // Piecewise-linear position on the scale: every gap between two marks takes an equal share of the arc.
    val frac = if (mbps <= 0) 0f else {
        // Example: 30 Mbps finds index 4 (50), so lo is 25. The result is ((30−25)/(50−25) + 3) /
        // 8 = 3.2/8 = 0.4, a 108° sweep. Index 0 cannot occur here, because it needs mbps ≤ 0,
        // which is already handled above.
        val idx = MARKS.indexOfFirst { it >= mbps }.let { if (it > 0) it else null }
        // indexOfFirst returns −1 above the last mark, which becomes null here, so any reading
        // over 1000 pins the arc full.
        if (idx == null) 1f else {
            val lo = MARKS[idx - 1].toDouble()
            (((mbps - lo) / (MARKS[idx] - lo) + (idx - 1)) / (MARKS.size - 1)).toFloat()
        }
    }
    // The low-stiffness spring lets the arc glide toward each new reading instead of jumping as
    // samples arrive.
    val gauge by animateFloatAsState(frac, spring(0.85f, 60f), label = "gauge")
    val progressFraction by animateFloatAsState(progress, tween(250), label = "progress")
    val track = OceanTheme.colors.track
    val textTertiary = OceanTheme.colors.textTertiary
    val textPrimary = OceanTheme.colors.textPrimary
    // The upload phase switches to the accent pair. The last colour of whichever pair is chosen
    // also colours the inner progress ring.
    val spectrum = if (phase == SpeedPhase.Upload) {
        listOf(BrandColors.Accent, Color(0xFFFFC46B))
    } else {
        listOf(BrandColors.Primary, BrandColors.Secondary)
    }
    val measurer = rememberTextMeasurer()
    val tickStyle = MaterialTheme.typography.labelSmall.copy(color = textTertiary)
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val stroke = 14.dp.toPx()
            // The inset takes half the stroke plus 24 dp from each edge, leaving room outside the
            // arc for the tick labels.
            val inset = stroke / 2 + 24.dp.toPx()
            val arcTopLeft = Offset(inset, inset)
            val arcSize = Size(size.width - inset * 2, size.height - inset * 2)
            // Compose angles run clockwise from three o'clock, so starting at 135° and sweeping
            // 270° leaves the gap centred at the bottom. The track is drawn first so the value arc
            // paints over it.
            drawArc(
                color = track,
                startAngle = 135f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(stroke, cap = StrokeCap.Round),
            )
            drawArc(
                brush = Brush.sweepGradient(spectrum),
                startAngle = 135f,
                sweepAngle = 270f * gauge,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(stroke, cap = StrokeCap.Round),
            )
            // Labels sit 12 dp beyond the outer edge of the stroke, centred on their measured
            // size.
            val labelRadius = arcSize.minDimension / 2 + stroke / 2 + 12.dp.toPx()
            MARKS.forEachIndexed { index, mark ->
                val angle = Math.toRadians(135.0 + 270.0 * index / (MARKS.size - 1))
                val text = measurer.measure(mark.toString(), tickStyle)
                drawText(
                    text,
                    topLeft = Offset(
                        center.x + (labelRadius * cos(angle)).toFloat() - text.size.width / 2f,
                        center.y + (labelRadius * sin(angle)).toFloat() - text.size.height / 2f,
                    ),
                )
            }
            // The ring is drawn in every phase except Idle and Done, so it also stays visible in
            // Error. It starts at the top (−90°) and sits inside the main arc.
            if (phase != SpeedPhase.Idle && phase != SpeedPhase.Done) {
                val ring = inset + stroke * 1.5f
                drawArc(
                    color = spectrum.last(),
                    startAngle = -90f,
                    sweepAngle = 360f * progressFraction,
                    useCenter = false,
                    topLeft = Offset(ring, ring),
                    size = Size(size.width - ring * 2, size.height - ring * 2),
                    style = Stroke(3.dp.toPx(), cap = StrokeCap.Round),
                )
            }
        }
        // The 22 dp downward shift moves the readout below the arc's centre.
        Column(Modifier.offset(x = 0.dp, y = 22.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val label = when (phase) {
                SpeedPhase.Idle -> "Ready"
                SpeedPhase.Ping -> "Checking ping…"
                SpeedPhase.Download -> "Download"
                SpeedPhase.Upload -> "Upload"
                SpeedPhase.Done -> "Download speed"
                SpeedPhase.Error -> "Test stopped"
            }
            AnimatedContent(
                targetState = label,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "phaseLabel",
            ) { text ->
                Text(text, color = textTertiary, style = MaterialTheme.typography.labelMedium)
            }
            // Idle and Ping show a fixed "0" rather than whatever mbps holds. In Done the value is
            // shown under the "Download speed" label.
            val value = if (phase != SpeedPhase.Idle && phase != SpeedPhase.Ping) formatMbps(mbps) else "0"
            Text(
                value,
                color = textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall.merge(TabularFigures),
            )
            Text("Mbps", color = textTertiary, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** Ping / Download / Upload live-metric card; its background highlights while that metric is measured. */
@Composable
fun MetricCard(
    label: String,
    value: String,
    unit: String,
    icon: ImageVector,
    active: Boolean,
    modifier: Modifier = Modifier,
) {
    // The card's background fades between the two scheme colours over 320 ms as its phase starts
    // and ends.
    val background by animateColorAsState(
        if (active) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        tween(320),
        label = "metricBg",
    )
    Column(
        modifier
            .clip(MaterialTheme.shapes.medium)
            .background(background)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description; the label text next to it carries the meaning.
            Icon(icon, null, Modifier.size(14.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(2.dp))
            Text(label, color = OceanTheme.colors.textSecondary, style = MaterialTheme.typography.labelSmall)
        }
        Text(
            value,
            color = OceanTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleMedium.merge(TabularFigures),
        )
        Text(unit, color = OceanTheme.colors.textTertiary, style = MaterialTheme.typography.labelSmall)
    }
}

/** Start button that pulses softly while idle and never while running. */
@Composable
fun PulsingContent(running: Boolean, onClick: () -> Unit) {
    // The infinite transition keeps running even while a test is in progress; only its scale value
    // is ignored then.
    val pulse = rememberInfiniteTransition(label = "go")
    val scale by pulse.animateFloat(
        1f, 1.06f,
        infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "goPulse",
    )
    // The scale swings between 1.0 and 1.06 over 1100 ms and back.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .scale(if (running) 1f else scale),
        shape = MaterialTheme.shapes.medium,
    ) {
        Text(if (running) "Testing\u2026" else "Go", style = MaterialTheme.typography.titleMedium)
    }
}

/** One row in "Recent tests". */
@Composable
fun HistoryItem(result: SpeedResult) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // result.at is read as epoch milliseconds and shown in the device's default time zone.
        val date = historyFormat.format(Date(result.at))
        Text(
            date,
            Modifier.weight(1f),
            color = OceanTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            "↓ ${formatMbps(result.download)}   ↑ ${formatMbps(result.upload)}   ${result.ping} ms",
            color = OceanTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall.merge(TabularFigures),
        )
    }
}

/**
 * Fewer decimals are shown as the value grows. For example, 123.4 gives "123", 12.34 gives "12.3"
 * and 1.234 gives "1.23". String.format uses the default locale, so the decimal separator follows
 * the device setting.
 */
fun formatMbps(mbps: Double?): String = when {
    mbps == null -> "\u2014"
    mbps >= 100.0 -> "%.0f".format(mbps)
    mbps >= 10.0 -> "%.1f".format(mbps)
    else -> "%.2f".format(mbps)
}

/**
 * The pattern gives the day without a leading zero, a short month name and 12-hour time with an
 * AM/PM marker. Locale.ENGLISH keeps month names and markers in English on every device.
 */
private val historyFormat = SimpleDateFormat("d MMM, h:mm a", Locale.ENGLISH)
