package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer

/**
 * Calls SectionHeader again with the captured title, modifier and optional action. Changed gets
 * bit 1 set.
 */
class TitleActionRenderer(
    private val title: String,
    private val modifier: r0.m_2?,
    private val action: w4.e_2?,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.k_2(2), w4.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        SectionHeader(
            title,
            modifier,
            action,
            composerArg as Composer,
            app.billing.compose.j_2.W1(changed or 1),
            default,
        )
        return k4.m_2.a
    }
}
