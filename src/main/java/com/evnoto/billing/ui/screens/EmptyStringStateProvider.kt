/*
 * Supplies fresh empty-string MutableState holders typed loosely as Any, so callers must cast the
 * result.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.mutableStateOf

object EmptyStringStateProvider : Function0<Any> {
    override fun invoke(): Any {
        // Each call returns a new state holder, so callers must keep the instance they got.
        return mutableStateOf("")
    }
}
