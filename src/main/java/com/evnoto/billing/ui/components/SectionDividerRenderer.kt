/*
 * Holds one SectionDivider call's flags. When the runtime invokes it, the divider is drawn again
 * with the given composer and with bit 0 of those flags set.
 */
package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer

/**
 * Calls SectionDivider with the captured changed flags, with bit 1 set.
 */
class SectionDividerRenderer(
    private val changed: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        SectionDivider(
            composerArg as Composer,
            updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
