/*
 * Draws the launch splash: a centred 96 dp logo above the wordmark. Two Animatables, both starting
 * at 0, are driven by LogoRevealAnimation. The logo and the wordmark read them through
 * graphicsLayer blocks, so the changing values are applied at draw time rather than by recomposing
 * the layout.
 */
package com.evnoto.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Splash: the logo springs in ([LogoRevealAnimation], [LogoScaleLayerBlock]), then the wordmark fades up. */
@Composable
fun SplashScreen() {
    // Wrapped in remember so recomposition keeps the running animation's value instead of starting
    // again from 0.
    val logoScale = remember { Animatable(0f) }
    val textFade = remember { Animatable(0f) }
    // Keyed on Unit, so the animation runs once when the splash enters composition. It is not
    // restarted by recomposition, and it is cancelled if the splash leaves.
    LaunchedEffect(Unit) { LogoRevealAnimation(logoScale, textFade)(this) }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.ocean_logo), null, Modifier.size(96.dp).graphicsLayer(LogoScaleLayerBlock(logoScale)))
        Box(Modifier.graphicsLayer(FadeGraphicsLayerBlock(textFade))) { BillingComposables.wordmark() }
    }
}
