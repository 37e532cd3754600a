/*
 * Creates a new empty-string mutable state on each invocation, typed as Any?.
 */
package com.evnoto.billing.ui.screens

/**
 * Stateless singleton, so every caller shares one instance with no fields.
 */
object EmptyTextProvider : () -> Any? {
    override fun invoke() = androidx.compose.runtime.mutableStateOf("")
}
