/*
 * Builds the staff top bar's action row. A refresh button comes first, then a Box holding a
 * more-options button and a DropdownMenu whose items come from StaffTopBarActions. The Box node is
 * emitted by hand: the groups and the node are opened in order, the measure policy, composition
 * locals and key hash are written, and endGroups closes everything at the end. The menuOpen state
 * is shared by the open action, the dismiss action, the expanded flag and the menu items.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnoto.billing.staff

import com.evnoto.billing.ui.composableLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.evnoto.billing.ui.IconButton
import com.evnoto.billing.ui.endGroups
import com.evnoto.billing.ui.invalidApplier
import com.evnoto.billing.ui.modifierMaterializerOf
import com.evnoto.billing.ui.rememberAndApply
import com.evnoto.billing.ui.rememberBoxMeasurePolicy

internal class StaffTopBarContent(
    private val vm: StaffViewModel,
    private val menuOpen: MutableState<Boolean>,
    private val screenState: MutableState<String>,
    private val onSignOut: (String) -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer is skipping, the whole bar is
        // skipped and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The refresh button's click handler is a CallActionReference built from 0 and the view
        // model.
        IconButton(CallActionReference(0, this.vm), null, false, null, null, StaffComposables.refreshIcon, composer, 196608, 30
        )
        // Box that hosts the menu button and its dropdown
        composer.startReplaceableGroup(733328855)
        val modifier = Modifier
        // The Box aligns its children to the top start, so the menu button and its menu share that
        // corner.
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        // The key hash and the current composition locals are read before the node is created, so
        // they can be written into it below.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = modifierMaterializerOf(modifier)
        // A UI node can only be emitted through an Applier; otherwise invalidApplier is called and
        // the code throws.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new node is built from ComposeUiNode.Constructor; on later passes
        // the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Updater writes each value only on insert or when it differs from the stored one, so
        // unchanged policies and locals cost nothing.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            rememberAndApply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        invokeContentThenStartGroups(0, skippableUpdate, SkippableUpdater<Any>(composer), composer, 2058660585, 672862259)
        val changedOpen = composer.changed(this.menuOpen)
        var rememberedOpen = composer.rememberedValue()
        // The open action is rebuilt only when menuOpen changes or nothing is stored yet.
        if (changedOpen || rememberedOpen == Composer.Empty) {
            rememberedOpen = ShowMenuAction(this.menuOpen)
            composer.updateRememberedValue(rememberedOpen)
        }
        val onOpenMenu = rememberedOpen as kotlin.jvm.functions.Function0<Unit>
        composer.endReplaceableGroup()
        IconButton(onOpenMenu, null, false, null, null, StaffComposables.moreIcon, composer, 196608, 30
        )
        // Reading menuOpen.value here subscribes the bar to the flag, so opening or closing the
        // menu recomposes it.
        val expanded = this.menuOpen.value
        composer.startReplaceableGroup(672862410)
        val changed10 = composer.changed(this.menuOpen)
        var rememberedValue = composer.rememberedValue()
        if (changed10 || rememberedValue == Composer.Empty) {
            rememberedValue = DismissMenuAction(this.menuOpen)
            composer.updateRememberedValue(rememberedValue)
        }
        val onDismissRequest = rememberedValue as kotlin.jvm.functions.Function0<Unit>
        composer.endReplaceableGroup()
        // The menu items are the only place screenState and onSignOut are used; they are passed
        // through with the view model and menuOpen.
        val arg7 = composableLambda(composer, 32528570, StaffTopBarActions(this.vm, this.menuOpen, this.screenState, this.onSignOut)
        )
        // Placed inside the Box, the DropdownMenu is positioned relative to that box and so sits
        // at the more-options button.
        DropdownMenu(expanded, onDismissRequest, null, 0L, null, arg7, composer, 196608, 28)
        // Closes the node and the groups opened above; it must stay paired with them or the
        // composer's group structure breaks.
        endGroups(composer, false, true, false, false)
    }
}
