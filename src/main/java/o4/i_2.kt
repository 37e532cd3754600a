// R8 name for kotlin.coroutines.EmptyCoroutineContext.
package o4

object i_2 {
    @JvmField
    val o: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
