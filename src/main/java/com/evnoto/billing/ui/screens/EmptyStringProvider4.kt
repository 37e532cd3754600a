package com.evnoto.billing.ui.screens

/**
 * Stateless singleton, so every caller shares one instance with no fields.
 */
object EmptyStringProvider4 : () -> Any? {
    override fun invoke() = app.billing.compose.j_2.y1("")
}
