/*
 * Stores the arguments of a SectionHeader call, including an optional two-argument action lambda,
 * and replays the call with a supplied Composer.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

class TitleActionRenderer(
    private val title: String,
    private val modifier: Modifier?,
    private val action: ((Any?, Any?) -> Any?)?,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The captured flags, not changedArg, reach SectionHeader, with bit 0 set first, so 8 becomes
     * 9.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        SectionHeader(
            title,
            modifier,
            action,
            composerArg as Composer,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}
