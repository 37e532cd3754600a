/*
 * Returns null for every input, whatever its type or value.
 */
package com.evnoto.billing.staff

object NullResultMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
