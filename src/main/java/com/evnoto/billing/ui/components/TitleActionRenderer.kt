package com.evnoto.billing.ui.components

import androidx.compose.ui.Modifier

/**
 * Calls SectionHeader again with the captured title, modifier and optional action. Changed gets
 * bit 1 set.
 */
class TitleActionRenderer(
    private val title: String,
    private val modifier: Modifier?,
    private val action: w4.e_2?,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.k_2(2), w4.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        SectionHeader(
            title,
            modifier,
            action,
            composerArg as g0.j_2,
            app.billing.compose.j_2.W1(changed or 1),
            default,
        )
        return k4.m_2.a
    }
}
