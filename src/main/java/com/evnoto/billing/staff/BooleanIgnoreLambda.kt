/*
 * Defines a no-op callback that accepts a Boolean and discards it.
 */
package com.evnoto.billing.staff

private val BooleanIgnoreLambda = { _: Boolean -> }
