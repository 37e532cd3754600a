package com.evnoto.billing.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [block] as a composable lambda with an explicit [composer], from code that is not @Composable.
 * The lambda always gets the force flag (1), so it never skips and its result is always there; [changed] (the
 * caller's flags for the library function) is not passed on.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <R> Composer.call(changed: Int = 0, block: @Composable () -> R): R {
    var result: Any? = null
    val content: @Composable () -> Unit = { result = block() }
    (content as (Composer, Int) -> Unit)(this, 1)
    return result as R
}

/**
 * Unchecked cast without Kotlin's function-arity check: a ComposableLambda implements every FunctionN but
 * reports arity 2, so `as @Composable Scope.() -> Unit` would throw for it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.castTo(): T = this as T
