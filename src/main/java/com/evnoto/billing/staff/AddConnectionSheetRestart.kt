/*
 * Lets Compose re-run the add-connection sheet on its own by capturing the five arguments of one
 * call. The file-level suppression is what lets it call updateChangedFlags from outside the
 * runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes AddConnectionSheetScreen with the arguments it was first called with.
 */
class AddConnectionSheetRestart(
    private val vm: StaffViewModel,
    private val customerId: String,
    private val onDismiss: () -> Unit,
    private val onAdded: () -> Unit,
    private val changed: Int
) : Function2<
        Composer,
        Int,
        Unit
        > {
    // The captured vm, customerId and callbacks are reused on every restart; only the composer
    // differs between restarts.
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The incoming force flag is ignored. Setting bit 1 on changed forces AddConnectionSheetScreen to
        // recompose rather than skip.
        AddConnectionSheetScreen(vm, customerId, onDismiss, onAdded, composer, updateChangedFlags(changed or 1))
    }
}
