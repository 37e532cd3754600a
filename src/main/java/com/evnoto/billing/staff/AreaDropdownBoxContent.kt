/*
 * Fills an exposed dropdown box for choosing a coverage area. It shows a text field with the
 * selected area's name and a trailing icon tied to areaOpen, then a menu whose items come from
 * AreaDropdownContent. The icon, the dismiss action and the menu content all share the one
 * areaOpen flag, and the chosen area is passed back through onArea rather than stored here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.fillMaxWidth
import com.evnoto.billing.ui.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import com.evnoto.billing.ui.ExposedDropdownMenu
import com.evnoto.billing.ui.MenuAnchorFactory
import com.evnoto.billing.ui.OutlinedTextField
import com.evnoto.billing.ui.call

internal class AreaDropdownBoxContent(
    private val vm: StaffViewModel,
    private val areaOpen: MutableState<Boolean>,
    private val areaId: String,
    private val onArea: (String) -> Unit
) : Function3<androidx.compose.material3.ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: androidx.compose.material3.ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        // Looks up the name for areaId among the view model's areas. With areas a1 and a2, where
        // a2 is named North, and areaId a2, the field shows North; an id with no match shows an
        // empty field.
        var areaName = vm.areas.firstOrNull { it.id == areaId }?.name.orEmpty()
        // Anchor modifier built from the dropdown box scope, stretched to full width
        val fieldModifier = app.billing.compose.composed(
            Modifier,
            androidx.compose.ui.platform.NoInspectorInfo,
            MenuAnchorFactory(scope)
        ).fillMaxWidth()
        val shape = composer.call { MaterialTheme.shapes.medium }
        val trailingIcon = composableLambda(composer, -260100514, AreaOpenSwitchIcon(this.areaOpen))
        // The value-change callback is empty, so typing cannot change the shown name; only a menu
        // pick reported through onArea can.
        OutlinedTextField(areaName, {}, fieldModifier, false, true, null, AreaComposableSingletons.coverageAreaLabel, null, null, trailingIcon, null, null, null, false, null, null, null, false, 0, 0, null, shape, null, composer, 806903856, 0, 0, 6290856
        )
        // Reading areaOpen.value during composition makes this content recompose whenever the open
        // flag changes.
        val expanded = this.areaOpen.value
        composer.startReplaceableGroup(-1962401754)
        val changed10 = composer.changed(this.areaOpen)
        var rememberedValue = composer.rememberedValue()
        // The dismiss action is rebuilt only when areaOpen changes or nothing is stored yet, so
        // recompositions reuse the same callback.
        if (changed10 || rememberedValue == Composer.Empty) {
            rememberedValue = ResetAreaOpenAction(this.areaOpen)
            composer.updateRememberedValue(rememberedValue)
        }
        val onDismissRequest = rememberedValue as kotlin.jvm.functions.Function0<Unit>
        composer.endReplaceableGroup()
        scope.ExposedDropdownMenu(expanded, onDismissRequest, null, composableLambda(composer, 430579737, AreaDropdownContent(this.vm, this.areaOpen, this.onArea)), composer, 35840, 4
        )
    }
}
