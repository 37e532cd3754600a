// kotlinx.coroutines.CoroutineExceptionHandler (r = handleException)
package g5

typealias u_2 = kotlinx.coroutines.CoroutineExceptionHandler
