package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer

/**
 * Calls SectionDivider with the captured changed flags, with bit 1 set.
 */
class ButtonPreview(
    private val changed: Int,
) : kotlin.jvm.internal.k_2(2), w4.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        SectionDivider(
            composerArg as Composer,
            app.billing.compose.j_2.W1(changed or 1),
        )
        return k4.m_2.a
    }
}
