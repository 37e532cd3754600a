/*
 * Draws a bottom bar with one equal-width slot per item and a circular gradient bubble that slides
 * under the selected slot. invoke first springs the bubble's x offset toward the centre of slot
 * selected. It then emits a background Surface, the bubble box, whose AnimatedContent shows the
 * selected icon, and a row of clickable columns, each holding a badged icon and a label. Layout
 * nodes are created or reused by hand through the composer, so each group and node opened must be
 * closed in reverse order. A tap calls onSelect with the item's index, and the selected item's own
 * icon fades out because the bubble already shows it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.evnoto.billing.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.Surface
import com.evnoto.billing.ui.Text
import com.evnoto.billing.ui.BadgedBox
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import androidx.compose.runtime.SkippableUpdater
import com.evnoto.billing.ui.theme.PackedColors
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ComposeUiNode
import com.evnoto.billing.ui.endGroups
import com.evnoto.billing.ui.invalidApplier
import com.evnoto.billing.ui.invokeContentThenStartGroup
import com.evnoto.billing.ui.rememberAndApply
import com.evnoto.billing.ui.spring
import com.evnoto.billing.ui.storeNewInteractionSource
import com.evnoto.billing.ui.tween
import com.evnoto.billing.ui.theme.bubbleStart
import com.evnoto.billing.ui.theme.warm
import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import com.evnoto.billing.ui.composableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.billing.compose.ComposerCalls
import com.evnoto.billing.ui.Spacer
import com.evnoto.billing.ui.animateDpAsState
import com.evnoto.billing.ui.animateFloatAsState
import com.evnoto.billing.ui.clickable
import com.evnoto.billing.ui.columnMeasurePolicy
import com.evnoto.billing.ui.height
import com.evnoto.billing.ui.offset
import com.evnoto.billing.ui.size
import com.evnoto.billing.ui.modifierMaterializerOf
import com.evnoto.billing.ui.rememberBoxMeasurePolicy
import com.evnoto.billing.ui.rowMeasurePolicy

/**
 * items, selected and onSelect are fixed for each instance. selected must be a valid index into
 * items, because the bubble's AnimatedContent looks up items at that index.
 */
class BubbleSelectorContent(
    private val items: List<BarItem>,
    private val selected: Int,
    private val onSelect: (Int) -> Unit,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        // When changed carries no information about boxScope in the bits tested here, the composer
        // is asked whether boxScope changed and the answer is merged into dirty. Otherwise changed
        // is used as it is.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        // Only boxScope feeds this skip decision. When dirty matches the tested pattern and the
        // composer is skipping, the whole body is skipped and the earlier output stays in place.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val constraints = boxScope.constraints
        // An unbounded width gives an infinite maxWidth, which makes itemWidth and the bubble's
        // target infinite too.
        val maxWidth = if (constraints.hasBoundedWidth) {
            boxScope.maxWidth.value
        } else {
            Float.POSITIVE_INFINITY
        }
        // Every item gets an equal share of the width, matching the weight-1 columns in the row
        // below. For example, 360 dp shared by 4 items gives 90 dp per slot, and selected 2 puts
        // the slot start at 180 dp.
        val itemWidth = maxWidth / items.size
        val selectedOffset = selected * itemWidth
        // The target centres the bubble in its slot; with the numbers above it is (90 −
        // BubbleSize) / 2 + 180. A change of selected re-targets the spring, so the bubble glides
        // instead of jumping. The returned state is read when the bubble's offset is built.
        val bubbleX = animateDpAsState(
            (itemWidth - BubbleSize) / 2 + selectedOffset,
            spring(0.72f, 420.0f, null, 4),
            "bubbleX",
            composer,
            432,
            8,
        )
        val home = Modifier
        val bottomCenter = Alignment.BottomCenter

        // Bar background
        val barModifier = with(boxScope) { home.align(bottomCenter) }.fillMaxWidth().height(BarHeight.dp)
        val composerImpl = composer as Composer
        // The surface colour comes from the current Material colour scheme on each composition, so
        // a theme change recolours the bar.
        val surfaceColor = composerImpl.call { MaterialTheme.colorScheme.surface }.value.toLong()
        val zero = 0f
        // The background Surface spans the full width at BarHeight along the bottom. Its content
        // is the shared surfaceContent, which draws nothing, so the Surface contributes only its
        // own background.
        Surface(
            barModifier,
            null,
            surfaceColor,
            0L,
            zero,
            14f,
            null,
            BubbleBarSingletons.surfaceContent,
            composer,
            12804096,
            74,
        )

        // Sliding bubble under the selected item
        val bubbleModifier = size(
            offset(home, bubbleX.value.value, zero),
            BubbleSize,
        )
        // elevation is also used as the height of each item's bottom spacer, so changing it moves
        // the labels as well as the shadow.
        val elevation = 10f
        val circle = CircleShape
        // The clip comes after the shadow, so the gradient added next is cut to the circle while
        // the shadow, applied earlier, is not clipped by it. Both shadow colours are the brand
        // primary.
        val shadowed = bubbleModifier.shadow(
            elevation.dp,
            circle,
            ambientColor = BrandColors.primary,
            spotColor = BrandColors.primary,
        ).clip(circle)
        val startColor = OceanThemeAccessor.currentOceanColors(composer).bubbleStart
        val endColor = BrandColors.primary
        // The gradient runs from the theme's bubbleStart colour, unpacked through PackedColors, to
        // the brand primary. An end of Offset.Infinite makes Compose stretch it to the
        // bottom-right corner, which gives a diagonal from the top-left.
        val gradientColors = listOf(PackedColors.color(startColor), endColor)
        val gradientStart = Offset.Zero
        val gradientEnd = Offset.Infinite
        val bubbleBackground = shadowed.background(
            Brush.linearGradient(gradientColors, gradientStart, gradientEnd, TileMode.Clamp),
        )
        val centerAlignment = Alignment.Center
        // Starts the bubble's box: a centred box measure policy, then a layout node that is
        // created on first composition and reused after that.
        composerImpl.startReplaceableGroup(733328855)
        val bubbleMeasurePolicy = rememberBoxMeasurePolicy(centerAlignment, false, composer)
        composerImpl.startReplaceableGroup(-1323940314)
        val bubbleHash = composerImpl.compoundKeyHash
        val bubbleLocals = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val bubbleContent = modifierMaterializerOf(bubbleBackground)
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // inserting means this position is being composed for the first time, so a new node is
        // created. On recomposition the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(bubbleMeasurePolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(bubbleLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insert or when it differs from the remembered
        // one, so an unchanged node skips this update.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), bubbleHash)) {
            rememberAndApply(bubbleHash, composerImpl, bubbleHash, setHash)
        }
        invokeContentThenStartGroup(0, bubbleContent, SkippableUpdater<Any>(composer), composer, composerImpl, 2058660585)
        // AnimatedContent is keyed on selected. Each change runs ContentTransformSpec, and
        // BubbleIconContent draws the new index's icon inside the bubble.
        ComposerCalls.AnimatedContent(
            selected,
            null,
            ContentTransformSpec,
            null,
            "bubbleIcon",
            null,
            composableLambda(composer, 323225743, BubbleIconContent(items)),
            composer,
            1597824,
            42,
        )
        // Closes the bubble box's content group, its node and its outer groups, so the row starts
        // as a sibling of the bubble.
        endGroups(composerImpl, false, true, false, false)

        // Row of items
        val rowModifier = with(boxScope) { home.align(bottomCenter) }.fillMaxWidth().height(BarHeight.dp)
        // The row has the same bottom alignment, width and height as the bar, so its weight-1
        // columns line up with the slots used to compute bubbleX.
        composerImpl.startReplaceableGroup(693286680)
        val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
        composerImpl.startReplaceableGroup(-1323940314)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowContent = modifierMaterializerOf(rowModifier)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
            rememberAndApply(rowHash, composerImpl, rowHash, setHash)
        }
        invokeContentThenStartGroup(0, rowContent, SkippableUpdater<Any>(composer), composer, composerImpl, 2058660585)
        composerImpl.startReplaceableGroup(-383856155)
        // index is kept by hand alongside the loop. It serves as the selection test and as the
        // argument passed to onSelect on a click.
        var index = 0
        for (item in items) {
            val nextIndex = index + 1
            // index only turns negative if the counter wrapped past Int.MAX_VALUE, and that case
            // is reported as an ArithmeticException.
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
                throw NullPointerException()
            }
            val itemSelected = index == selected
            // The bubble shows the selected icon, so the item's own icon is hidden
            val targetAlpha = if (itemSelected) 0.0f else 1.0f
            // The alpha eases toward its target whenever the selection moves, so the old item's
            // icon fades back in while the new one fades out.
            val iconAlpha = animateFloatAsState(targetAlpha, tween(180, 0, null, 6), "iconAlpha", composer, 3120, 20)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            // Weight 1 with fill gives every column the same width, which keeps the columns in
            // step with itemWidth above.
            val weighted = Modifier.then(LayoutWeightElement(1.0f, true))
            composerImpl.startReplaceableGroup(-492369756)
            // On first composition the slot still holds Composer.Empty, so a new interaction
            // source is stored. Every later recomposition reuses that same instance.
            var interactionSource = composerImpl.rememberedValue()
            val emptySlot = Composer.Empty
            if (interactionSource == emptySlot) {
                interactionSource = storeNewInteractionSource(composerImpl)
            }
            composerImpl.endReplaceableGroup()
            val interaction = interactionSource as MutableInteractionSource
            val label = item.label
            val role = Role.Tab
            composerImpl.startReplaceableGroup(-22516759)
            // The non-short-circuit or makes both changed checks run on every pass, which keeps
            // the composer's slot reads in the same order. A new SelectItemAction is remembered
            // only when onSelect or index changes.
            val clickInvalid = composerImpl.changedInstance(onSelect) or composerImpl.changed(index)
            var onClick = composerImpl.rememberedValue()
            if (clickInvalid || onClick == emptySlot) {
                onClick = SelectItemAction(index, onSelect)
                composerImpl.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composerImpl.endReplaceableGroup()
            // Each column is a click target that carries the item's label and Role.Tab for
            // accessibility, and it uses the remembered interaction source.
            val clickable = clickable(
                weighted,
                interaction,
                null,
                false,
                label,
                role,
                clickAction,
                4,
            )
            // Each item is a horizontally centred column holding, from top to bottom, the badged
            // icon, a 4 spacer, the label, and a spacer as tall as elevation.
            val horizontalAlignment = Alignment.CenterHorizontally
            val verticalArrangement = Arrangement.Top
            composerImpl.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val itemConstructor = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(clickable)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(itemConstructor)
            } else {
                composerImpl.useNode()
            }
            val itemSetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, itemSetMeasurePolicy)
            val itemSetLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, itemSetLocals)
            val itemSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                rememberAndApply(columnHash, composerImpl, columnHash, itemSetHash)
            }
            invokeContentThenStartGroup(0, columnContent, SkippableUpdater<Any>(composer), composer, composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-22516541)
            // The layer block is rebuilt only when the iconAlpha state object changes. Because the
            // value is read inside the block, animation frames update the layer without
            // recomposing this code.
            val alphaChanged = composerImpl.changed(iconAlpha)
            var layerBlock = composerImpl.rememberedValue()
            if (alphaChanged || layerBlock == emptySlot) {
                layerBlock = IconAlphaLayerBlock(iconAlpha)
                composerImpl.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val layerAction = layerBlock as (GraphicsLayerScope) -> Unit
            composerImpl.endReplaceableGroup()
            val iconModifier = home.graphicsLayer(layerAction)
            composerImpl.startReplaceableGroup(733328855)
            // The icon box carries the alpha layer, so the badge and the icon inside it fade
            // together.
            val iconMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composerImpl.startReplaceableGroup(-1323940314)
            val iconHash = composerImpl.compoundKeyHash
            val iconLocals = composerImpl.currentCompositionLocalMap
            val iconContent = modifierMaterializerOf(iconModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(itemConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(iconMeasurePolicy, itemSetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(iconLocals, itemSetLocals)
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iconHash)) {
                rememberAndApply(iconHash, composerImpl, iconHash, itemSetHash)
            }
            iconContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // BadgedBox gets BadgeBoxContent as its badge, which shows a count only for a positive
            // badge number, and BadgeIconContent as its icon.
            BadgedBox(
                composableLambda(composer, 1940289312, BadgeBoxContent(item)),
                null,
                composableLambda(composer, 1244910370, BadgeIconContent(item)),
                composer,
                390,
                2,
            )
            // Closes the icon box's groups and node before the spacer and label are added to the
            // column.
            endGroups(composerImpl, false, true, false, false)
            Spacer(height(home, 4f), composer, 6)
            val labelText = item.label
            val labelStyle = composerImpl.call { MaterialTheme.typography.labelSmall }
            val labelColor: Long
            // Each branch opens its own group key, so switching between selected and unselected
            // swaps that group's slots. Both branches close at the shared endReplaceableGroup
            // after the if.
            if (itemSelected) {
                composerImpl.startReplaceableGroup(54059226)
                // A selected label takes the Material primary colour.
                labelColor = composerImpl.call { MaterialTheme.colorScheme.primary }.value.toLong()
            } else {
                composerImpl.startReplaceableGroup(54059252)
                // An unselected label takes the ocean theme's warm colour, the same tint
                // BadgeIconContent gives the icons.
                labelColor = OceanThemeAccessor.currentOceanColors(composer).warm
            }
            composerImpl.endReplaceableGroup()
            // The label is centred under the icon in the labelSmall style, and only its colour
            // depends on the selection.
            Text(
                labelText, null, labelColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 2, false, 1, 0, null,
                labelStyle, composer, 0, 3120, 54778,
            )
            Spacer(height(home, elevation), composer, 6)
            // Closes the column's content group, its node and its two outer groups, in reverse of
            // the order they were opened.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            index = nextIndex
        }
        endGroups(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
    }
}
