/*
 * Keeps one StatusBadge call's arguments and repeats that call with the Composer it is given,
 * ignoring changedArg.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

class StatusBadgeRenderer(
    private val status: String,
    private val modifier: Modifier?,
    private val ledger: Boolean,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The lowest bit is set on the captured flags before updateChangedFlags, so 4 becomes 5.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        StatusBadge(
            status,
            modifier,
            ledger,
            composerArg as Composer,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}
