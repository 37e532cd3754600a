/*
 * A function object that ignores its argument and always returns null.
 */
package com.evnoto.billing.staff

private object NullResultFunction : (Any?) -> Any? { override fun invoke(value: Any?): Any? = null }
