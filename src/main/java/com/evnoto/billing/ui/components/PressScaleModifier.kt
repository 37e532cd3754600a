/*
 * Turns a Modifier into a clickable one that shrinks slightly while pressed. A remembered
 * interaction source feeds both the pressed-state check and clickable. The pressed flag drives an
 * animated float between 1.0 and 0.97, and ScaleLayerBlock applies that float as the layer scale.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.billing.compose.ComposerCalls
import com.evnoto.billing.ui.animateFloatAsState
import com.evnoto.billing.ui.clickable
import com.evnoto.billing.ui.call
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.rememberedValueInGroups
import com.evnoto.billing.ui.spring
import com.evnoto.billing.ui.storeNewInteractionSource

class PressScaleModifier(
    private val enabled: Boolean,
    private val onClick: () -> Any?,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        // Remembered interaction source, created on first composition.
        val remembered = rememberedValueInGroups(composer, 2060235863, -492369756)
        val empty: Any = Composer.Empty
        // Composer.Empty means nothing is stored yet, so the source is created only once. Later
        // passes reuse it, which lets press tracking survive recomposition.
        val rememberedSource = if (remembered === empty) storeNewInteractionSource(composer) else remembered
        composer.endReplaceableGroup()
        val pressed = rememberedSource as MutableInteractionSource
        // The target is 0.97 while pressed and 1.0 otherwise, so a press animates toward 97
        // percent size and a release springs back.
        val transition: State<*> = animateFloatAsState(
            if (ComposerCalls.collectIsPressedAsState(pressed, composer, 6).value) 0.97f else 1.0f,
            spring(0.6f, 600.0f, null, 4),
            "press",
            composer,
            3120,
            20,
        )
        composer.startReplaceableGroup(-169259906)
        val transitionChanged = composer.changed(transition)
        var block: Any? = composer.rememberedValue()
        // The block is rebuilt only on the first run or when the state object itself changes. The
        // animated value is read later, inside the layer block, not here.
        if (transitionChanged || block === empty) {
            block = ScaleLayerBlock(transition)
            composer.updateRememberedValue(block)
        }
        val layerBlock = block as GraphicsLayerScope.() -> Unit
        composer.endReplaceableGroup()
        // Giving clickable the same pressed source lets its press interactions reach
        // collectIsPressedAsState above.
        val result = clickable(
            modifier.graphicsLayer(layerBlock),
            pressed,
            composer.call { LocalIndication.current },
            enabled,
            null,
            null,
            onClick,
            24,
        )
        composer.endReplaceableGroup()
        return result
    }
}
