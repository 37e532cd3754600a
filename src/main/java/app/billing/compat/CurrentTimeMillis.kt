package app.billing.compat

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to System.currentTimeMillis; each invoke reads the wall clock afresh.
 */
internal object CurrentTimeMillis :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Long> {

    override fun invoke(): Long = System.currentTimeMillis()
}
