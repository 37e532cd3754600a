/*
 * Holds the arguments of one ActionButton call so the composition runtime can call it again later
 * with a new composer. invoke passes the captured values on in ActionButton's parameter order and
 * changes only the composer and the changed flags.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.runtime.Composer

/**
 * Calls ActionButton again with the captured arguments. The captured changed flags get bit 1 set,
 * and default passes through unchanged.
 */
class AppButtonRenderer(
    private val text: String,
    private val onClick: () -> Any?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val icon: ImageVector?,
    private val colors: androidx.compose.material3.ButtonColors?,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The composer comes from the caller and is not captured, so each call uses the current
        // one. changedArg is never read.
        ActionButton(
            text,
            onClick,
            modifier,
            enabled,
            loading,
            icon,
            colors,
            composerArg as Composer,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}
