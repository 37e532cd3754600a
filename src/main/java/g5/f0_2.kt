// R8 name for kotlinx.coroutines.Dispatchers: a = IO
package g5

object f0_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
