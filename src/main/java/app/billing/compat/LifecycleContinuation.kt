package app.billing.compat

import androidx.lifecycle.p_2
import coroutines.ContinuationBase
import kotlin.jvm.internal.v_2
import lifecycle.LifecycleAwait

internal class LifecycleContinuation : ContinuationBase {
    protected constructor() : super(null)

    @JvmField
    var lifecycle: p_2? = null
    @JvmField
    var holder: v_2? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    /**
     * Resuming stores the result, then re-enters awaitLifecycle with this same continuation so it
     * carries on from the saved label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspend function to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return LifecycleAwait.awaitLifecycle(null, this)
    }
}
