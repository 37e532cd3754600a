/*
 * Holds the arguments of one TextActionButton call and replays that call with a supplied Composer,
 * as a two-argument restart lambda.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.runtime.Composer

class IconButtonRenderer(
    private val text: String,
    private val onClick: () -> Any?,
    private val modifier: Modifier?,
    private val icon: ImageVector?,
    private val enabled: Boolean,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * changedArg is ignored. The captured flags get their lowest bit set first, so 16 becomes 17
     * before it reaches updateChangedFlags.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        TextActionButton(
            text,
            onClick,
            modifier,
            icon,
            enabled,
            composerArg as Composer,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}
