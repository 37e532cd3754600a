package com.evnoto.billing

/**
 * Takes no input; every call passes false to mutableStateOf.
 */
object AlwaysFalseProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf(false)
    }
}
