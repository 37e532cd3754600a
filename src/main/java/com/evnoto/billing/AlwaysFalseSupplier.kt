package com.evnoto.billing

/**
 * Takes no input; every call passes false to mutableStateOf.
 */
object AlwaysFalseSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf(false)
    }
}
