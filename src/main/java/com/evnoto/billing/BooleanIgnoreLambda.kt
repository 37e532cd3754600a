/*
 * Callback that accepts a Boolean and ignores it, doing nothing.
 */
package com.evnoto.billing

private object BooleanIgnoreLambda : (Boolean) -> Unit { override fun invoke(ignored: Boolean) {} }
