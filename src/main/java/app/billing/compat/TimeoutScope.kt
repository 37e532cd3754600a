// kotlinx.coroutines' TimeoutCoroutine, setupTimeout and TimeoutCancellationException (the coroutine and setup are private there).
package app.billing.compat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The deadline [time] (ms) and the continuation [uCont] that gets the block's result. */
class TimeoutScope(@JvmField val time: Long, @JvmField val uCont: Continuation<Any?>)

/** The coroutine whose deadline passed. */
val kotlinx.coroutines.TimeoutCancellationException.coroutine: Any? get() = TimeoutFields.coroutineOf(this)

/** Starts [block] under [scope]'s deadline (kotlinx.coroutines.withTimeoutOrNull): its result, null when the deadline passed, or COROUTINE_SUSPENDED. */
fun setupTimeout(scope: TimeoutScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? =
    suspend { kotlinx.coroutines.withTimeoutOrNull(scope.time) { block() } }.startCoroutineUninterceptedOrReturn(scope.uCont)
