// kotlin.coroutines.CoroutineContext (u = get)
package o4

typealias h_2 = kotlin.coroutines.CoroutineContext
