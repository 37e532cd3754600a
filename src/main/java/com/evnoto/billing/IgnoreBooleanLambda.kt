/*
 * A shared (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.evnoto.billing

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
