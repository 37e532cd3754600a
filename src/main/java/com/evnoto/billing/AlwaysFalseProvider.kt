package com.evnoto.billing

/**
 * Takes no input; every call passes false to j_2.y1.
 */
object AlwaysFalseProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return app.billing.compose.j_2.y1(false)
    }
}
