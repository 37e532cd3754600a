/*
 * Mapping function that ignores its input and always returns null.
 */
package com.evnoto.billing.staff

object NullOutputMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
