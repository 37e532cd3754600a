/*
 * Forwards to the library runBlocking unchanged: it blocks the calling thread until the block
 * finishes and returns the block's result.
 */
package com.evnoto.billing

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * kotlinx.coroutines' runBlocking for the Java callers: the library's own is declared to throw
 * InterruptedException, which they do not catch.
 */
object Blocking {
    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}
