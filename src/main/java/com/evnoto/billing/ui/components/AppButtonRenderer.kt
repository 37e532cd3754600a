package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composer

/**
 * Calls ActionButton again with the captured arguments. The captured changed flags get bit 1 set,
 * and default passes through unchanged.
 */
class AppButtonRenderer(
    private val text: String,
    private val onClick: w4.a_2,
    private val modifier: r0.m_2?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val icon: a1.f_2?,
    private val colors: androidx.compose.material3.ButtonColors?,
    private val changed: Int,
    private val default: Int,
) : kotlin.jvm.internal.k_2(2), w4.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        ActionButton(
            text,
            onClick,
            modifier,
            enabled,
            loading,
            icon,
            colors,
            composerArg as Composer,
            app.billing.compose.j_2.W1(changed or 1),
            default,
        )
        return k4.m_2.a
    }
}
