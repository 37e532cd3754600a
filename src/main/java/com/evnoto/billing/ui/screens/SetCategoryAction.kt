/*
 * Click action that writes its fixed value into the category state; a null value sets the state to
 * null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class SetCategoryAction(
    private val category: MutableState<String?>,
    private val value: String?,
) : Function0<Unit> {
    override fun invoke() {
        category.value = value
    }
}
