package com.evnoto.billing.ui.screens

/**
 * Stateless singleton, so every caller shares one instance with no fields.
 */
object EmptyStringProvider4 : () -> Any? {
    override fun invoke() = androidx.compose.runtime.mutableStateOf("")
}
