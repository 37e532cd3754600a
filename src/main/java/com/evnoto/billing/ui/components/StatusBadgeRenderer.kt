package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer

/**
 * Calls StatusBadge again with the captured status, modifier and ledger flag. Changed gets bit 1
 * set.
 */
class StatusBadgeRenderer(
    private val status: String,
    private val modifier: r0.m_2?,
    private val ledger: Boolean,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.k_2(2), w4.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        StatusBadge(
            status,
            modifier,
            ledger,
            composerArg as Composer,
            app.billing.compose.j_2.W1(changed or 1),
            default,
        )
        return k4.m_2.a
    }
}
